package com.zennevan.dsgroupandroid;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.backend.BackendServer;

/**
 * The backend stand-in for one test: replies are written into its data folder, and the app is
 * pointed at it through the stored API address (the setting of BaseActivity's change-IP dialog).
 */
public class TestBackend {
    public final File dir;
    public final BackendServer server;

    public TestBackend() throws IOException {
        dir = Files.createTempDirectory("backend").toFile();
        server = new BackendServer(dir);
        App.getAppComponent().getDataManager().saveApiUrl(server.start());
    }

    /** Serves {"Code":code,"Msg":msg,"Data":data} for the method and path, e.g. "POST V2/Account/Login". */
    public TestBackend reply(String methodAndPath, int code, String msg, String data) throws IOException {
        String name = methodAndPath.replace(' ', '_').replace('/', '_') + ".json";
        String json = "{\"Code\":" + code + ",\"Msg\":\"" + msg + "\",\"Data\":" + data + "}";
        Files.write(new File(dir, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public void stop() {
        server.stop();
    }
}
