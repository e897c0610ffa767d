package com.zalnorel.osaio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderix.yrapputil.AppUtilManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.mivizo.cloud.standin.CloudStandInServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the stand-ins start on 127.0.0.1 (AppStart), Robolectric creates the real Application
 * from the manifest and its content providers, then this starts the launcher (or -Dstart.activity=class with
 * -Dstart.extras=key=value,... and -Dstart.data=uri; with -Dstart.signin=account:password, an account of the
 * cloud stand-in, with the devices of the JSON list -Dstart.devices=file bound to it, signs in through the
 * launcher and the sign-in page first; -Dstart.things=file seeds a home, products and devices of the cloud device
 * SDK stand-in), sends -Dstart.route=yrcx://... (one or more, separated by spaces) on
 * the in-app bus if given, follows the activities started, and writes target/start.png and target/start.txt
 * (the views shown).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHarness extends AppTest {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "com.braderix.xuser.ui.activity.YRSplashActivity");
        Intent intent = new Intent().setClassName("com.zalnorel.osaio", name);
        String data = System.getProperty("start.data", "");
        if (!data.isEmpty()) intent.setData(android.net.Uri.parse(data));
        // Past the splash, the app is marked as started (as the splash does), or its screens restart it.
        if (System.getProperty("start.activity") != null) AppUtilManager.INSTANCE.setBusinessFlag(1);
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Activity activity = null;
        String things = System.getProperty("start.things", "");
        if (!things.isEmpty()) seedThings(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(things))));
        String signIn = System.getProperty("start.signin", "");
        if (!signIn.isEmpty()) {
            String account = signIn.substring(0, signIn.indexOf(':'));
            String devices = System.getProperty("start.devices", "");
            if (!devices.isEmpty()) {
                try (FileReader json = new FileReader(devices)) {
                    for (Map<String, Object> device : new Gson().<List<Map<String, Object>>>fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType())) {
                        CloudStandInServer.addDevice(account, device);
                    }
                }
            }
            activity = follow(show(SignIn.as(account, signIn.substring(signIn.indexOf(':') + 1))));
        }
        if (activity == null || System.getProperty("start.activity") != null) activity = follow(show(intent));
        // Routes, separated by spaces, are sent one after the other, as the screens of the app would send them.
        for (String route : System.getProperty("start.route", "").trim().split(" +")) {
            if (route.isEmpty()) continue;
            YRMiddleServiceResponse<?> response = YRMiddleServiceManager.INSTANCE.request(route, null);
            System.out.println(route + " -> " + response);
            // A function that a service serves only asynchronously answers the plain request with "no function".
            if (response.getCode() == YRMiddleServiceResponse.CODE_ERROR_NO_FUNCTION) {
                YRMiddleServiceManager.INSTANCE.requestAsync(route, null, async -> System.out.println(route + " -> " + async));
            }
            activity = follow(activity);
        }
        write(activity);
    }

    /** A home on the cloud device SDK stand-in with the products ({id, category, schema}) and devices of the JSON. */
    private static void seedThings(String json) throws Exception {
        JSONObject seed = new JSONObject(json);
        ThingStandIn.addHome(1L, "Home");
        ThingStandIn.setCurrentHomeId(1L);
        JSONArray products = seed.getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            ThingStandIn.addProduct(product.getString("id"), product.getString("category"), product.getString("schema"));
        }
        JSONArray devices = seed.getJSONArray("devices");
        for (int i = 0; i < devices.length(); i++) {
            JSONObject record = devices.getJSONObject(i);
            DeviceBean device = new Gson().fromJson(record.toString(), DeviceBean.class);
            // Data points as the SDK gives them: whole numbers as Integer.
            Map<String, Object> dps = new HashMap<>();
            JSONObject values = record.optJSONObject("dps");
            for (java.util.Iterator<String> keys = values == null ? java.util.Collections.emptyIterator() : values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                dps.put(key, values.get(key));
            }
            device.setDps(dps);
            ThingStandIn.addDevice(1L, device);
        }
    }

    private Activity follow(Activity activity) throws Exception {
        // The app's start-up work runs on worker threads too: wait in real time as well as on the looper.
        for (int wait = 0; wait < 25; wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A system page (settings, the store) has no component of the app's.
            if (next != null && next.getComponent() != null) {
                activity = show(next);
                wait = 0;
            }
            Thread.sleep(20);
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    private static void write(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(root, canvas, View.MeasureSpec.EXACTLY);
        // A dialog has a window of its own, drawn over the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && (!dialog.isShowing() || (dialog.getOwnerActivity() != null && dialog.getOwnerActivity() != activity))) dialog = null;
        if (dialog != null) {
            canvas.drawColor(0x99000000);
            View dialogRoot = dialog.getWindow().getDecorView();
            draw(dialogRoot, canvas, View.MeasureSpec.AT_MOST);
        }
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter text = new PrintWriter("target/start.txt")) {
            text.println(activity.getClass().getName());
            dump(root, "", text);
            if (dialog != null) {
                text.println("dialog " + dialog.getClass().getName());
                dump(dialog.getWindow().getDecorView(), "", text);
            }
        }
    }

    private static void draw(View root, Canvas canvas, int mode) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, mode));
        int top = (1920 - root.getMeasuredHeight()) / 2;
        root.layout(0, top, 1080, top + root.getMeasuredHeight());
        canvas.translate(0, top);
        root.draw(canvas);
        canvas.translate(0, -top);
    }

    private static void dump(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            if (view.getId() != View.NO_ID) id = " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException ignored) {
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
        }
    }
}
