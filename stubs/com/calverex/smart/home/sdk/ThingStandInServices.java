// Stand-in for the cloud device SDK (com.calverex, not available): the services the SDK brings: URL redirect, device panel, firmware upgrade.
package com.calverex.smart.home.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.panel.ota.service.AbsOtaCallerService;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.wrapper.api.ThingWrapper;

import java.util.ArrayList;
import java.util.List;

public final class ThingStandInServices {
    private ThingStandInServices() {
    }

    public static void registerDefaults(MicroServiceManager manager) {
        Redirect redirect = new Redirect();
        manager.registerService(RedirectService.class.getName(), redirect);
        manager.registerService(AbsPanelCallerService.class.getName(), new PanelCaller(redirect));
        manager.registerService(AbsOtaCallerService.class.getName(), new OtaCaller());
    }

    static class Redirect extends RedirectService {
        private final List<UrlInterceptor> interceptors = new ArrayList<>();

        @Override
        public synchronized void registerUrlInterceptor(UrlInterceptor interceptor) {
            interceptors.add(interceptor);
        }

        void open(UrlBuilder urlBuilder) {
            next(urlBuilder, 0);
        }

        private void next(UrlBuilder urlBuilder, int index) {
            UrlInterceptor interceptor;
            synchronized (this) {
                interceptor = index < interceptors.size() ? interceptors.get(index) : null;
            }
            if (interceptor == null) {
                ThingWrapper.routeNotFound(urlBuilder);
            } else {
                interceptor.forUrlBuilder(urlBuilder, url -> next(url, index + 1));
            }
        }
    }

    /** A device panel: its route carries extra_panel_dev_id through the URL interceptors. */
    static class PanelCaller extends AbsPanelCallerService {
        private final Redirect redirect;

        PanelCaller(Redirect redirect) {
            this.redirect = redirect;
        }

        @Override
        public void goPanelWithCheckAndTip(Activity activity, String devId) {
            if (ThingHomeSdk.getDataInstance().getDeviceBean(devId) == null) {
                Toast.makeText(activity, "device " + devId + " not found", Toast.LENGTH_SHORT).show();
                return;
            }
            UrlBuilder urlBuilder = new UrlBuilder(activity, "panel");
            urlBuilder.params.putString("extra_panel_dev_id", devId);
            redirect.open(urlBuilder);
        }
    }

    static class OtaCaller extends AbsOtaCallerService {
        @Override
        public boolean isSupportUpgrade(String devId) {
            synchronized (ThingStandIn.class) {
                List<UpgradeInfoBean> infos = ThingStandIn.upgrades.get(devId);
                if (infos != null) {
                    for (UpgradeInfoBean info : infos) {
                        if (info.getUpgradeStatus() == 1) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        @Override
        public void goFirmwareUpgrade(Context context, String devId) {
            ThingHomeSdk.newOTAInstance(devId).startOta();
        }
    }
}
