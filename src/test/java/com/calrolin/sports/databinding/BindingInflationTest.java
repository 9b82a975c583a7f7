/*
 * Inflates the home screen's generated view binding under Robolectric and checks two things:
 * direct views carry their layout ids, and the included error and message layouts expose their
 * inner views.
 */
package com.calrolin.sports.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.calrolin.sports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflationTest {
    @Test
    public void homeLayoutInflatesWithEveryBoundView() {
        Application app = RuntimeEnvironment.getApplication();
        // Wraps the context in AppTheme so themed attributes in the layout resolve as they do in
        // the app.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));

        FragmentHomeBinding binding = FragmentHomeBinding.inflate(inflater, null, false);

        assertEquals(R.id.cats_recycler, binding.catsRecycler.getId());
        assertEquals(R.id.events_type, binding.eventsType.getId());
        assertNotNull(binding.errorLayout.retryBtn);
        assertNotNull(binding.homeMessage.messageTxt);
    }
}
