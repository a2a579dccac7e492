package com.valrebex.www.typenworld.khaabarwalashopapp;

import static org.junit.Assert.assertEquals;

import com.google.firebase.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        StandInBackend.reset();
    }

    @Test
    public void signedOutStartOpensLogin() {
        TestApp.start(StartActivity.class);
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }
}
