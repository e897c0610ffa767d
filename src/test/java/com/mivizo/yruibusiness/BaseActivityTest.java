/*
 * Gives BaseComponentActivity a minimal screen: a hand-built ViewBinding, and an activity that
 * sets a toolbar and shows the loading dialog in onViewCreated. The first test checks that the
 * binding's label, the toolbar title and the loading dialog are shown, that dismissLoading closes
 * the dialog, and that the toolbar's left button finishes the screen. The second test checks that
 * YRUIBussinessManger.openActivity starts the screen whose class name is given under the vc key.
 */
package com.mivizo.yruibusiness;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivizo.quickui.R;
import com.mivizo.yruibusiness.base.BaseComponentActivity;
import com.mivizo.yruibusiness.ui.toolbar.ToolbarKt;
import com.zalnorel.osaio.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A screen on the base activity shows its binding, its toolbar and its loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends AppTest {

    /**
     * Stands in for a generated view binding: the root is a FrameLayout holding one TextView.
     */
    public static class ScreenBinding implements ViewBinding {
        final FrameLayout root;
        final TextView label;

        ScreenBinding(FrameLayout root, TextView label) {
            this.root = root;
            this.label = label;
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }

        /**
         * Has the same signature as a generated binding's inflate, but parent and attach are
         * ignored, so the root is never added to a parent here.
         */
        public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            TextView label = new TextView(inflater.getContext());
            label.setText("content");
            root.addView(label);
            return new ScreenBinding(root, label);
        }
    }

    public static class ScreenActivity extends BaseComponentActivity<ScreenBinding> {
        @Override
        public void onViewCreated(Bundle savedInstanceState) {
            // The toolbar builder is a Kotlin lambda, so each Java lambda returns Unit.INSTANCE.
            ToolbarKt.setToolbar(this, toolbar -> {
                toolbar.title("Screen title");
                toolbar.setLeftButton(android.R.drawable.ic_menu_close_clear_cancel, view -> {
                    // The left button closes the screen, and the test checks this through
                    // isFinishing.
                    finish();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            // Called last, so the loading dialog is the latest dialog that ShadowDialog reports.
            showLoading();
        }
    }

    @Test
    public void screenShowsBindingToolbarAndLoading() {
        YRUIBussinessManger.INSTANCE.setLiveFlag(1);
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

        assertTrue(activity.getBinding().label.isShown());
        TextView title = activity.findViewById(R.id.ui_toolbar_title);
        assertTrue(title.isShown());
        assertEquals("Screen title", title.getText().toString());
        // No other dialog is shown on this screen, so the latest dialog is the loading one.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // With argument 0 the dialog is already hidden at the next line, with no looper idle in
        // between.
        activity.dismissLoading(0);
        assertFalse(loading.isShowing());
        activity.findViewById(R.id.ui_toolbar_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /** openActivity with a class name and no parames opens that screen. */
    @Test
    public void openActivityWithoutParamesOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The vc key names the class and no parames key is given; the start is read through the
        // shadow of from.
        YRUIBussinessManger.INSTANCE.openActivity(Collections.singletonMap("vc", ScreenActivity.class.getName()));

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ScreenActivity.class.getName(), next.getComponent().getClassName());
    }
}
