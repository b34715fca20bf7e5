package net.zalrevio.client;

import static java.awt.event.InputEvent.BUTTON1_DOWN_MASK;
import static java.awt.event.InputEvent.BUTTON3_DOWN_MASK;
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTException;
import java.awt.Robot;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_526;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// The mod as Knot loads it, driven by input sent through the X server the way a player's arrives.
class CrimsonClientTest {
    static final class_310 client = class_310.method_1551();
    static Robot robot;
    static int windowX;
    static int windowY;

    @BeforeAll
    static void robot() throws AWTException {
        robot = new Robot();
        int[] x = new int[1], y = new int[1];
        GLFW.glfwGetWindowPos(client.method_22683().method_4490(), x, y);
        windowX = x[0];
        windowY = y[0];
    }

    // Lets the X server deliver what the robot sent, then runs one tick and one frame.
    static void step() {
        robot.delay(40);
        client.tick();
        client.render(1.0f);
    }

    static void move(int x, int y) {
        robot.mouseMove(windowX + x, windowY + y);
        step();
    }

    // Held across two ticks: a held button counts once.
    static void press(int buttonMask) {
        robot.mousePress(buttonMask);
        step();
        step();
        robot.mouseRelease(buttonMask);
        step();
    }

    static void click(int x, int y) {
        move(x, y);
        press(BUTTON1_DOWN_MASK);
    }

    static void drag(int fromX, int fromY, int toX, int toY) {
        move(fromX, fromY);
        robot.mousePress(BUTTON1_DOWN_MASK);
        step();
        move((fromX + toX) / 2, (fromY + toY) / 2);
        move(toX, toY);
        robot.mouseRelease(BUTTON1_DOWN_MASK);
        step();
    }

    static void key(int code) {
        robot.keyPress(code);
        robot.keyRelease(code);
        step();
    }

    static List<String> shown() {
        return client.lastFrame.texts.stream().map(class_332.Drawn::text).toList();
    }

    static Map<String, Integer> colours() {
        return client.lastFrame.texts.stream().collect(Collectors.toMap(class_332.Drawn::text, class_332.Drawn::color, (a, b) -> a));
    }

    static int[][] boxes() {
        return new int[][] {{HudEditorScreen.hudX, HudEditorScreen.hudY}, {HudEditorScreen.armorX, HudEditorScreen.armorY},
            {HudEditorScreen.fpsX, HudEditorScreen.fpsY}, {HudEditorScreen.cpsX, HudEditorScreen.cpsY}};
    }

    static int pixel(int x, int y) {
        return client.lastFrame.image.getRGB(x, y) & 0xFFFFFF;
    }

    @Test
    void startRegistersMenuKeyTickHandlerAndHud() throws IOException {
        class_304 menuKey = KeyBindingHelper.MODDED_KEYS.get(0);
        assertEquals("key.crimson.open_menu", menuKey.method_1431());
        assertEquals("category.crimson.client", menuKey.method_1423());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
        assertEquals(1, HudRenderCallback.EVENT.listeners.size());
        String names = new String(getClass().getResourceAsStream("/assets/crimsonclient/lang/en_us.json").readAllBytes());
        assertTrue(names.contains("\"key.crimson.open_menu\"") && names.contains("\"category.crimson.client\""));
    }

    @Test
    void titleScreenButtonsFadeOnHoverAndOpenWhatTheyName() {
        client.field_1724 = null;
        client.method_1507(null);
        move(5, 5);
        for (int i = 0; i < 8; i++) client.render(1.0f);
        assertInstanceOf(class_442.class, client.field_1755);
        assertEquals(List.of("SINGLEPLAYER", "MULTIPLAYER", "CRIMSON CONFIG", "QUIT GAME"),
            client.field_1755.method_25396().stream().map(b -> b.method_25369().getString()).toList());
        assertTrue(shown().contains("CRIMSON CLIENT"));
        assertFalse(shown().contains("MINECRAFT"));
        assertEquals(0, pixel(5, 5) & 0x00FFFF);
        assertEquals(0x990000, pixel(327, 225));

        move(427, 235);
        for (int i = 0; i < 8; i++) client.render(1.0f);
        assertEquals(0xFF0000, pixel(327, 225));

        click(427, 261);
        assertInstanceOf(class_500.class, client.field_1755);
        key(VK_ESCAPE);
        click(427, 287);
        assertInstanceOf(PvpMenuScreen.class, client.field_1755);
        key(VK_ESCAPE);
        click(427, 235);
        assertInstanceOf(class_526.class, client.field_1755);
        click(348, 438);
        assertNull(client.field_1755);
        assertTrue(shown().contains("Crimson Client 2.0"));

        client.field_1724 = null;
        client.method_1507(null);
        click(427, 313);
        // Quitting schedules the stop: the frame in hand ends with the window still there.
        assertFalse(client.isRunning());
        assertEquals(GLFW.GLFW_TRUE, GLFW.glfwGetWindowAttrib(client.method_22683().method_4490(), GLFW.GLFW_VISIBLE));
    }

    @Test
    void menuKeyOpensMenuForQueuedPressesOnce() {
        client.joinWorld();
        robot.keyPress(VK_G);
        robot.keyRelease(VK_G);
        key(VK_G);
        assertInstanceOf(PvpMenuScreen.class, client.field_1755);
        client.method_1507(null);
        step();
        assertNull(client.field_1755);
    }

    @Test
    void autoSprintNeedsForwardInputNoSneakAndTheOption() {
        client.joinWorld();
        PvpMenuScreen.autoSprint = true;
        robot.keyPress(VK_W);
        step();
        assertTrue(client.field_1724.method_5624());
        robot.keyPress(VK_SHIFT);
        step();
        assertFalse(client.field_1724.method_5624());
        robot.keyRelease(VK_SHIFT);
        PvpMenuScreen.autoSprint = false;
        step();
        robot.keyRelease(VK_W);
        PvpMenuScreen.autoSprint = true;
        assertFalse(client.field_1724.method_5624());
    }

    @Test
    void cpsCountsPressesOfTheLastSecondInEachMode() {
        client.joinWorld();
        move(600, 400);
        robot.delay(1100);
        press(BUTTON1_DOWN_MASK);
        press(BUTTON1_DOWN_MASK);
        press(BUTTON3_DOWN_MASK);
        String[] expected = {"CPS: 2", "RCPS: 1", "2 | 1", "CPS: 3"};
        for (int mode = 0; mode < 4; mode++) {
            PvpMenuScreen.cpsMode = mode;
            client.render(1.0f);
            assertTrue(shown().contains(expected[mode]), expected[mode]);
        }
        PvpMenuScreen.cpsMode = 0;
        robot.delay(1100);
        client.render(1.0f);
        assertTrue(shown().contains("CPS: 0"));
    }

    @Test
    void hudShowsWatermarkAndArmorInEachStyleUnlessHidden() {
        client.joinWorld();
        class_1799 helmet = new class_1799(400);
        helmet.method_7974(100);
        client.field_1724.method_5673(class_1304.field_6169, helmet);
        client.field_1724.method_5673(class_1304.field_6174, new class_1799(0));
        List<List<String>> styles = List.of(List.of("HEAD: 300", "CHEST: Unb"), List.of("HEAD: 300/400", "CHEST: Unb"),
            List.of("HEAD: Active", "CHEST: Active"));
        for (int style = 0; style < 3; style++) {
            PvpMenuScreen.durabilityStyle = style;
            client.render(1.0f);
            assertTrue(shown().containsAll(styles.get(style)), styles.get(style).toString());
            assertTrue(shown().containsAll(List.of("Crimson Client 2.0", "LEGS: Empty", "FEET: Empty")));
        }
        PvpMenuScreen.durabilityStyle = 0;
        // The white placeholder logo, and the border in the theme colour; an unknown theme falls back to red.
        assertEquals(0xFFFFFF, pixel(HudEditorScreen.hudX + 6, HudEditorScreen.hudY + 4));
        PvpMenuScreen.currentTheme = 1;
        client.render(1.0f);
        assertEquals(0x00FFFF, pixel(HudEditorScreen.hudX - 4, HudEditorScreen.hudY - 4));
        PvpMenuScreen.currentTheme = 9;
        client.render(1.0f);
        assertEquals(0xCC0000, pixel(HudEditorScreen.hudX - 4, HudEditorScreen.hudY - 4));

        PvpMenuScreen.chromaMode = true;
        client.render(1.0f);
        PvpMenuScreen.chromaMode = false;
        Map<String, Integer> colours = colours();
        assertNotEquals(0xFFCC0000, colours.get("Crimson Client 2.0"));

        key(VK_F1);
        assertEquals(List.of(), shown());
        key(VK_F1);
        PvpMenuScreen.showHud = false;
        client.render(1.0f);
        PvpMenuScreen.showHud = true;
        assertFalse(shown().contains("Crimson Client 2.0") || shown().contains("HEAD: 300"));
        assertTrue(shown().stream().anyMatch(text -> text.startsWith("FPS: ")));
    }

    @Test
    void fpsShowsFramesDrawnOverTheLastSecond() {
        client.joinWorld();
        robot.delay(1001);
        client.render(1.0f);
        for (int i = 0; i < 29; i++) client.render(1.0f);
        robot.delay(1001);
        client.render(1.0f);
        assertTrue(shown().contains("FPS: 30"));
    }

    @Test
    void keystrokesShowHeldKeysInThemeColour() {
        client.joinWorld();
        PvpMenuScreen.currentTheme = 0;
        robot.keyPress(VK_W);
        step();
        robot.keyRelease(VK_W);
        // 0xCC red at alpha 0x88 over the black frame; A is idle: 0x55 black.
        assertEquals(0xCC * 0x88 / 255, pixel(HudEditorScreen.keysX + 17, HudEditorScreen.keysY + 1) >> 16, 1);
        assertEquals(0x000000, pixel(HudEditorScreen.keysX + 1, HudEditorScreen.keysY + 15));
    }

    @Test
    void configMenuButtonsChangeWhatTheyNameScrollAndClose() {
        client.joinWorld();
        boolean sprint = PvpMenuScreen.autoSprint, hud = PvpMenuScreen.showHud, keys = PvpMenuScreen.keystrokes;
        boolean chroma = PvpMenuScreen.chromaMode, fps = PvpMenuScreen.showFps;
        int cps = PvpMenuScreen.cpsMode, durability = PvpMenuScreen.durabilityStyle, theme = PvpMenuScreen.currentTheme;
        client.method_1507(new PvpMenuScreen());
        step();
        // The panel's outline is not covered by the screen background.
        assertEquals(PvpMenuScreen.getActiveColor() & 0xFFFFFF, pixel(307, 145));
        for (int row = 0; row < 5; row++) click(427, 200 + 24 * row);
        // Eight notches down reach the 100 px limit: rows 5 to 7 move up into the panel, row 0 out of it.
        robot.mouseWheel(8);
        step();
        for (int row = 5; row < 8; row++) click(427, 100 + 24 * row);
        assertFalse(shown().contains("Toggle Auto-Sprint"));
        click(427, 100);
        assertEquals(List.of(!sprint, !hud, !keys, !chroma, !fps), List.of(PvpMenuScreen.autoSprint, PvpMenuScreen.showHud,
            PvpMenuScreen.keystrokes, PvpMenuScreen.chromaMode, PvpMenuScreen.showFps));
        assertEquals(List.of((cps + 1) % 4, (durability + 1) % 3, (theme + 1) % 5),
            List.of(PvpMenuScreen.cpsMode, PvpMenuScreen.durabilityStyle, PvpMenuScreen.currentTheme));
        click(427, 340);
        assertNull(client.field_1755);
        PvpMenuScreen.autoSprint = sprint;
        PvpMenuScreen.showHud = hud;
        PvpMenuScreen.keystrokes = keys;
        PvpMenuScreen.chromaMode = chroma;
        PvpMenuScreen.showFps = fps;
        PvpMenuScreen.cpsMode = cps;
        PvpMenuScreen.durabilityStyle = durability;
        PvpMenuScreen.currentTheme = theme;
    }

    @Test
    void hudEditorDragsEachBoxShowsDurabilityAndDoesNotPause() {
        client.joinWorld();
        class_746 player = client.field_1724;
        int[] damage = {100, 300, 350};
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172};
        for (int i = 0; i < 3; i++) {
            class_1799 stack = new class_1799(400);
            stack.method_7974(damage[i]);
            player.method_5673(slots[i], stack);
        }
        player.method_5673(class_1304.field_6166, new class_1799(0));
        client.method_1507(new PvpMenuScreen());
        move(427, 250);
        robot.mouseWheel(8);
        step();
        click(427, 292);
        assertInstanceOf(HudEditorScreen.class, client.field_1755);
        Map<String, Integer> colours = colours();
        assertEquals(List.of(0xFFFFFFFF, 0xFFFFAA00, 0xFFFF5555, 0xFF888888),
            List.of(colours.get("300"), colours.get("100"), colours.get("50"), colours.get("100%")));
        // The armor highlight is drawn over the background, not under it.
        assertTrue(pixel(HudEditorScreen.armorX - 4, HudEditorScreen.armorY - 4) >> 16 > 0x99);

        // The game runs on behind the editor; a drag on no box moves nothing; each box follows the cursor
        // with its grab point kept.
        int age = player.field_6012;
        int[][] before = boxes();
        drag(600, 400, 700, 450);
        assertTrue(player.field_6012 > age);
        assertArrayEquals(before, boxes());
        for (int[] box : before) drag(box[0] + 5, box[1] + 3, box[0] + 205, box[1] + 153);
        int[][] after = boxes();
        for (int i = 0; i < 4; i++) assertArrayEquals(new int[] {before[i][0] + 200, before[i][1] + 150}, after[i]);

        key(VK_ESCAPE);
        assertNull(client.field_1755);
        assertTrue(client.lastFrame.texts.contains(new class_332.Drawn("Crimson Client 2.0", HudEditorScreen.hudX + 16, HudEditorScreen.hudY, 0xFFCC0000)));
    }
}
