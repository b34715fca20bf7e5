/*
 * Registers a menu key, a per-tick handler and a HUD render callback. All three share static state
 * with PvpMenuScreen and HudEditorScreen. Each tick, the handler opens the config menu for each
 * queued key press, forces sprint when auto-sprint is on, and samples both mouse buttons to log
 * press timestamps. Each HUD frame, the callback counts frames for the FPS figure and prunes click
 * timestamps older than one second. It then draws the watermark, armor, FPS, CPS and keystroke
 * boxes at positions read from HudEditorScreen, using toggles and modes read from PvpMenuScreen.
 */
package net.zalrevio.client;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class CrimsonClient20 implements ClientModInitializer {
    
    private static class_304 openMenuKey;
    /**
     * Press timestamps in milliseconds. Ticks append to these lists and each HUD frame prunes them
     * to the last second, so a list's size is the click count shown.
     */
    private static final List<Long> leftClicks = new ArrayList<>();
    private static final List<Long> rightClicks = new ArrayList<>();
    /**
     * Button state seen on the previous tick. Only a change from released to pressed adds an
     * entry, so a held button counts once, not once per tick.
     */
    private static boolean leftWasPressed = false;
    private static boolean rightWasPressed = false;
    
    /**
     * Frames counted since lastFpsTime. lastFps holds the count from the last finished window and
     * reads 60 until the first window closes.
     */
    private static int frames = 0;
    private static int lastFps = 60;
    private static long lastFpsTime = System.currentTimeMillis();
    
    private static final class_2960 LOGO_TEXTURE = new class_2960("crimsonclient", "textures/logo.png");

    @Override
    public void onInitializeClient() {
        // Register menu key binding
        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.crimson.open_menu",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_G,
            "category.crimson.client"
        ));

        // Register tick loops for CPS tracker and AutoSprint handler
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop runs once for each time method_1436 returns true within the tick. Every
            // pass hands the client a fresh PvpMenuScreen, so its scroll position starts at zero.
            while (openMenuKey.method_1436()) {
                client.method_1507(new PvpMenuScreen());
            }

            // Sprints only while the player exists, moves forward and is not sneaking.
            if (PvpMenuScreen.autoSprint && client.field_1724 != null && client.field_1724.field_6250 > 0.0f && !client.field_1724.method_5715()) {
                client.field_1724.method_5728(true);
            }

            // CPS Input Polling Tracking
            if (client.method_22683() != null) {
                // Buttons are read straight from GLFW through the window handle, sampled once per
                // tick. A press is logged only if some tick sees the button down.
                long windowHandle = client.method_22683().method_4490();
                boolean leftPressed = GLFW.glfwGetMouseButton(windowHandle, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
                boolean rightPressed = GLFW.glfwGetMouseButton(windowHandle, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;

                // Example: ticks seeing the button up, down, down, up, down log two timestamps,
                // one at each down that follows an up.
                if (leftPressed && !leftWasPressed) leftClicks.add(System.currentTimeMillis());
                if (rightPressed && !rightWasPressed) rightClicks.add(System.currentTimeMillis());

                leftWasPressed = leftPressed;
                rightWasPressed = rightPressed;
            }
        });

        // Render HUD overlay components
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // Skips drawing with no client, with no player, or while the HUD is hidden (F1).
            if (client == null || client.field_1690.field_1842 || client.field_1724 == null) return;

            class_327 tr = client.field_1772;
            int themeColor = PvpMenuScreen.getActiveColor();

            // Frame logic
            frames++;
            long now = System.currentTimeMillis();
            // The window is at least 1000 ms but can run longer. A frame landing 1030 ms after
            // lastFpsTime stores the raw count for those 1030 ms without scaling it to one second.
            if (now - lastFpsTime >= 1000) {
                lastFps = frames;
                frames = 0;
                lastFpsTime = now;
            }

            // Clean click caches
            // Pruning runs per rendered frame, not per tick, so CPS only stays current while the
            // HUD is being drawn; an entry 1001 ms old is dropped, one exactly 1000 ms old is
            // kept.
            leftClicks.removeIf(clickTime -> now - clickTime > 1000);
            rightClicks.removeIf(clickTime -> now - clickTime > 1000);

            // Crimson Watermark & Logo, plus armor panel
            if (PvpMenuScreen.showHud) {
                // The chroma hue completes one cycle every 4000 ms, so a remainder of 1000 gives
                // hue 0.25. Only the watermark text uses hudColor; the outlines keep themeColor.
                int hudColor = PvpMenuScreen.chromaMode ? Color.HSBtoRGB((System.currentTimeMillis() % 4000) / 4000.0f, 0.8f, 1.0f) : themeColor;
                // The backdrop spans hudX-4 to hudX+145 and hudY-4 to hudY+12, and the 149 by 16
                // outline traces the same box. HudEditorScreen tests this same box for dragging,
                // so the two must change together.
                drawContext.method_25294(HudEditorScreen.hudX - 4, HudEditorScreen.hudY - 4, HudEditorScreen.hudX + 145, HudEditorScreen.hudY + 12, 0x66111111);
                drawContext.method_49601(HudEditorScreen.hudX - 4, HudEditorScreen.hudY - 4, 149, 16, themeColor);
                
                // Try drawing the logo texture; ignore failures
                try {
                    drawContext.method_25290(LOGO_TEXTURE, HudEditorScreen.hudX, HudEditorScreen.hudY - 2, 0, 0, 12, 12, 12, 12);
                } catch (Exception e) {
                    // Skip the logo if it cannot be drawn
                }
                drawContext.method_51433(tr, "Crimson Client 2.0", HudEditorScreen.hudX + 16, HudEditorScreen.hudY, hudColor, true);

                // Armor durability Panel calculations
                int currentY = HudEditorScreen.armorY;
                // The 119 by 56 box starting at armorX-4, armorY-4 matches the editor's armor hit
                // area. Four rows at 12 px steps sit at offsets 0 to 36 inside it.
                drawContext.method_25294(HudEditorScreen.armorX - 4, currentY - 4, HudEditorScreen.armorX + 115, currentY + 52, 0x66111111);
                drawContext.method_49601(HudEditorScreen.armorX - 4, currentY - 4, 119, 56, themeColor);
                
                // The order of this array sets the row order from top to bottom.
                class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
                for (class_1304 slot : slots) {
                    class_1799 stack = client.field_1724.method_6118(slot);
                    String info = "Empty";
                    // Empty stacks keep the Empty label and grey text. For a max of 363 and damage
                    // of 100, style 0 shows 263 and style 1 shows 263/363. A max of 0 shows Unb in
                    // both styles. Any other style value shows Active for every non-empty stack.
                    if (!stack.method_7960()) {
                        int maxDmg = stack.method_7936();
                        int remaining = maxDmg - stack.method_7919();
                        if (PvpMenuScreen.durabilityStyle == 0) info = maxDmg > 0 ? String.valueOf(remaining) : "Unb";
                        else if (PvpMenuScreen.durabilityStyle == 1) info = maxDmg > 0 ? remaining + "/" + maxDmg : "Unb";
                        else info = "Active";
                    }
                    // Label is the slot's name in upper case, e.g. HEAD.
                    String displayName = slot.method_5923().toUpperCase() + ": " + info;
                    drawContext.method_51433(tr, displayName, HudEditorScreen.armorX, currentY, stack.method_7960() ? 0x777777 : 0x00FF00, true);
                    currentY += 12;
                }
            }

            // FPS counter
            if (PvpMenuScreen.showFps) {
                drawContext.method_25294(HudEditorScreen.fpsX - 4, HudEditorScreen.fpsY - 4, HudEditorScreen.fpsX + 54, HudEditorScreen.fpsY + 12, 0x66111111);
                drawContext.method_49601(HudEditorScreen.fpsX - 4, HudEditorScreen.fpsY - 4, 58, 16, themeColor);
                drawContext.method_51433(tr, "FPS: " + lastFps, HudEditorScreen.fpsX, HudEditorScreen.fpsY, 0x00FFFF, true);
            }

            // The CPS box is drawn on every frame that passes the early return; no toggle gates
            // it. Mode 0, and any value outside 1 to 3, shows left clicks. Mode 2 shows both
            // counts with no label.
            String cpsString = "CPS: " + leftClicks.size();
            if (PvpMenuScreen.cpsMode == 1) cpsString = "RCPS: " + rightClicks.size();
            else if (PvpMenuScreen.cpsMode == 2) cpsString = leftClicks.size() + " | " + rightClicks.size();
            else if (PvpMenuScreen.cpsMode == 3) cpsString = "CPS: " + (leftClicks.size() + rightClicks.size());

            drawContext.method_25294(HudEditorScreen.cpsX - 4, HudEditorScreen.cpsY - 4, HudEditorScreen.cpsX + 54, HudEditorScreen.cpsY + 12, 0x66111111);
            drawContext.method_49601(HudEditorScreen.cpsX - 4, HudEditorScreen.cpsY - 4, 58, 16, themeColor);
            drawContext.method_51433(tr, cpsString, HudEditorScreen.cpsX, HudEditorScreen.cpsY, 0xFF9900, true);

            // Keystrokes display
            if (PvpMenuScreen.keystrokes) {
                int kX = HudEditorScreen.keysX;
                int kY = HudEditorScreen.keysY;
                boolean wP = client.field_1690.field_1894.method_1434();
                boolean aP = client.field_1690.field_1913.method_1434();
                boolean sP = client.field_1690.field_1881.method_1434();
                boolean dP = client.field_1690.field_1849.method_1434();

                // Keeps the theme color's low 24 bits and sets the top byte to 0x88; for example,
                // 0xFFCC0000 becomes 0x88CC0000.
                int activeBlockHighlight = (themeColor & 0x00FFFFFF) | 0x88000000;
                // W sits above S, with A and D on either side. Each square is 12 px on a 16 px
                // pitch, and each letter is drawn 3 px in and 2 px down from its square's corner.
                drawContext.method_25294(kX + 16, kY, kX + 28, kY + 12, wP ? activeBlockHighlight : 0x55000000);
                drawContext.method_25294(kX, kY + 14, kX + 12, kY + 26, aP ? activeBlockHighlight : 0x55000000);
                drawContext.method_25294(kX + 16, kY + 14, kX + 28, kY + 26, sP ? activeBlockHighlight : 0x55000000);
                drawContext.method_25294(kX + 32, kY + 14, kX + 44, kY + 26, dP ? activeBlockHighlight : 0x55000000);
                
                drawContext.method_51433(tr, "W", kX + 19, kY + 2, 0xFFFFFF, false);
                drawContext.method_51433(tr, "A", kX + 3, kY + 16, 0xFFFFFF, false);
                drawContext.method_51433(tr, "S", kX + 19, kY + 16, 0xFFFFFF, false);
                drawContext.method_51433(tr, "D", kX + 35, kY + 16, 0xFFFFFF, false);
            }
        });
    }
}
