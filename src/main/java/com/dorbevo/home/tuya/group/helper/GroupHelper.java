package com.dorbevo.home.tuya.group.helper;

import com.dorbevo.home.tuya.bean.Schema;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The dp ids of the group being shown, read from its product schema; the value helpers are
 * PowerStripHelper's.
 */
public class GroupHelper extends PowerStripHelper {

    private static volatile GroupHelper instance;

    public static GroupHelper getInstance() {
        if (instance == null) {
            synchronized (GroupHelper.class) {
                if (instance == null) {
                    instance = new GroupHelper();
                }
            }
        }
        return instance;
    }

    public void getDPs(String schemaJson) {
        List<Schema> schemas = new Gson().fromJson(schemaJson, new TypeToken<List<Schema>>() {
        }.getType());
        for (Schema s : schemas) {
            String id = String.valueOf(s.getId());
            String code = s.getCode();
            if (code.contains("switch_led")) {
                setSwitch_led_id(id);
            } else if (code.contains("switch_1")) {
                setSwitch_1_id(id);
            } else if (code.contains("work_mode")) {
                setWork_mode_id(id);
            } else if (code.contains("bright_value")) {
                setBright_value_id(id);
            } else if (code.contains("temp_value")) {
                setTemp_value_id(id);
            } else if (code.contains("colour_data")) {
                setColour_data_id(id);
            } else if (code.contains("scene_data")) {
                setScene_data_id(id);
            } else if (code.contains("wakeup_mode")) {
                setWakeup_mode_id(id);
            } else if (code.contains("sleep_mode")) {
                setSleep_mode_id(id);
            }
        }
    }
}
