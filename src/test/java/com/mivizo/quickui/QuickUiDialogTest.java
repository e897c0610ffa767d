package com.mivizo.quickui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivizo.quickui.superdialog.SmartDialog;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.mivizo.quickui.utils.ToastUtil;
import com.zalnorel.osaio.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quickui dialogs and toasts show and report the button pressed. */
@RunWith(RobolectricTestRunner.class)
public class QuickUiDialogTest extends AppTest {

    private AppCompatActivity activity;
    private String pressed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void smartDialogShowsAndReportsPositiveButton() {
        SmartDialog dialog = SmartDialog.build(activity.getSupportFragmentManager(), activity);
        dialog.setTitle("Delete device?")
                .setContentText("It leaves the home.")
                .setPositiveTextName("Delete")
                .setNegativeTextName("Cancel")
                .setOnPositive(d -> {
                    pressed = "positive";
                    return Unit.INSTANCE;
                })
                .setOnNegative(d -> {
                    pressed = "negative";
                    return Unit.INSTANCE;
                })
                .show();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());
        assertEquals("Delete device?", ((TextView) shown.findViewById(R.id.txt_title)).getText().toString());
        shown.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("positive", pressed);
        assertFalse(shown.isShowing());
    }

    @Test
    public void confirmDialogReportsRightButton() {
        AlertDialog dialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(activity, "Reset", "Reset the device?",
                android.R.string.cancel, android.R.string.ok, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                        pressed = "left";
                    }

                    @Override
                    public void onClickRight() {
                        pressed = "right";
                    }
                });
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("right", pressed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toastShowsText() {
        ToastUtil.showToast(activity, "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }
}
