// Stand-in for Minecraft's MinecraftClient: the window and its input, the screen, 20 ticks a second and the frames.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    public class_332 lastFrame;
    private final class_1041 window = new class_1041();
    private boolean running = true;
    private double mouseX;
    private double mouseY;
    private int heldButton = -1;

    public class_310() {
        instance = this;
        long handle = window.method_4490();
        GLFW.glfwSetKeyCallback(handle, (w, key, scanCode, action, modifiers) -> onKey(key, scanCode, action, modifiers));
        GLFW.glfwSetMouseButtonCallback(handle, (w, button, action, modifiers) -> {
            if (field_1755 == null) return;
            if (action == GLFW.GLFW_PRESS) {
                heldButton = button;
                field_1755.method_25402(mouseX, mouseY, button);
            } else {
                heldButton = -1;
                field_1755.method_25406(mouseX, mouseY, button);
            }
        });
        GLFW.glfwSetCursorPosCallback(handle, (w, x, y) -> {
            if (field_1755 != null && heldButton >= 0) field_1755.method_25403(x, y, heldButton, x - mouseX, y - mouseY);
            mouseX = x;
            mouseY = y;
        });
        GLFW.glfwSetScrollCallback(handle, (w, horizontal, vertical) -> {
            if (field_1755 != null) field_1755.method_25401(mouseX, mouseY, horizontal, vertical);
        });
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    // As in Minecraft, no screen while no world is joined means the title screen.
    public void method_1507(class_437 screen) {
        if (screen == null && field_1724 == null) screen = new class_442();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, class_1041.WIDTH, class_1041.HEIGHT);
    }

    // Schedules the stop: the loop ends after the current frame.
    public void method_1592() {
        running = false;
    }

    // Releases the window and GLFW at once, as the game does once its loop has ended.
    public void close() {
        GLFW.glfwDestroyWindow(window.method_4490());
        GLFW.glfwTerminate();
    }

    public boolean isRunning() {
        return running;
    }

    public void joinWorld() {
        field_1724 = new class_746();
        method_1507(null);
    }

    public boolean isPaused() {
        return field_1755 != null && field_1755.method_25421();
    }

    // Keys go to the open screen, else to the key bindings; releases always reach the bindings.
    private void onKey(int key, int scanCode, int action, int modifiers) {
        if (action == GLFW.GLFW_RELEASE) {
            class_304.onKey(key, false);
        } else if (action == GLFW.GLFW_PRESS) {
            if (key == GLFW.GLFW_KEY_F2) saveScreenshot();
            else if (field_1755 != null) field_1755.method_25404(key, scanCode, modifiers);
            else if (key == GLFW.GLFW_KEY_F1) field_1690.field_1842 = !field_1690.field_1842;
            else class_304.onKey(key, true);
        }
    }

    private void saveScreenshot() {
        String name = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
        File file = new File("screenshots", name + ".png");
        for (int i = 1; file.exists(); i++) file = new File("screenshots", name + "_" + i + ".png");
        file.getParentFile().mkdirs();
        try {
            ImageIO.write(lastFrame.image, "png", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("Saved screenshot as " + file);
    }

    public void tick() {
        GLFW.glfwPollEvents();
        if (field_1724 != null && !isPaused()) field_1724.tick(field_1690);
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(this);
    }

    // The HUD is drawn while a player exists, then the screen over it.
    public void render(float delta) {
        GLFW.glfwPollEvents();
        class_332 context = new class_332();
        if (field_1724 != null) {
            for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners) callback.onHudRender(context, delta);
        }
        if (field_1755 != null) field_1755.method_25394(context, (int) mouseX, (int) mouseY, delta);
        lastFrame = context;
    }

    // Frames as often as every 10 ms, with a tick each 50 ms; delta is the frame time in ticks.
    public void run() throws InterruptedException {
        long lastFrameTime = System.nanoTime();
        long nextTick = lastFrameTime;
        while (running && !GLFW.glfwWindowShouldClose(window.method_4490())) {
            long now = System.nanoTime();
            while (now >= nextTick) {
                tick();
                nextTick += 50_000_000L;
            }
            render((now - lastFrameTime) / 50_000_000f);
            lastFrameTime = now;
            Thread.sleep(10);
        }
        close();
    }
}
