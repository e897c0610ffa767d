/*
 * Builds the row with a themed context and a Robolectric attribute set that carries only the
 * title. It then checks the bound label's text and its theme text colour. Finally it checks that a
 * click on the bound switch checks it and reports true to a newly set listener.
 */
package com.braderix.appcore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.braderix.appcore.R;
import com.zalnorel.osaio.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The switch row inflates its layout, binds it through ButterKnife and takes its title from XML. */
@RunWith(RobolectricTestRunner.class)
public class LabelSwItemViewTest extends AppTest {

    @Test
    public void showsTitleFromAttributesAndTogglesSwitch() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.title, "Night mode").build();

        LabelSwItemView view = new LabelSwItemView(context, attrs);

        assertEquals("Night mode", view.tvLabelTitle.getText().toString());
        assertEquals(context.getColor(R.color.theme_text_color), view.tvLabelTitle.getCurrentTextColor());
        // A one-element array lets the lambda write a result the test reads afterwards, since Java
        // lambdas can only capture effectively final locals.
        final boolean[] reported = {false};
        view.swLabelRight.setOnCheckedChangeListener((button, isChecked) -> reported[0] = isChecked);
        view.swLabelRight.performClick();
        assertTrue(view.swLabelRight.isChecked());
        assertTrue(reported[0]);
    }
}
