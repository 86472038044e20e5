package com.fenbevex.mazakdrs;

import com.fenbevex.mazakdrs.stub.DrsServiceStub;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.File;

/**
 * Starts the stand-in web service once per test JVM, outside Robolectric's sandbox, on the ports
 * that the build reserved (pom.xml). The app reaches it through http.proxyHost/http.proxyPort.
 */
public class StubServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        // This runs once before any test. Integer.getInteger gives null for a missing property, so
        // unboxing it throws and the run stops here.
        DrsServiceStub.start(Integer.getInteger("http.proxyPort"), Integer.getInteger("stub.ftp.port"),
                new File(System.getProperty("stub.ftp.root")));
    }
}
