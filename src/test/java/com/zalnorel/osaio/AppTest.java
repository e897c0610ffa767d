package com.zalnorel.osaio;

import org.junit.Before;
import org.junit.BeforeClass;

/** A test on the program's start (AppStart): the stand-ins before the app is created, the manifest's content providers once it is. */
public abstract class AppTest {

    @BeforeClass
    public static void standIns() {
        AppStart.standIns();
    }

    @Before
    public void providers() throws Exception {
        AppStart.providers();
    }
}
