/*
 * Provides a drag-to-position editor for the HUD boxes drawn in CrimsonClient20, which reads the
 * public static coordinates held here on every frame. A left press tests the watermark, armor, FPS
 * and CPS boxes in that order and records where in the box it grabbed. Each drag event then
 * rewrites that box's anchor, and releasing the left button ends the drag. Render shows a
 * highlighted armor area with a live preview of the player's equipment drawn by
 * renderArmorHudData.
 */
package net.zalrevio.client;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class HudEditorScreen extends class_437 {
    
    /**
     * Top-left anchors for each HUD box. Both the editor hit areas and the HUD backdrops extend 4
     * px above and to the left of them.
     */
    public static int hudX = 10;
    public static int hudY = 10;
    public static int armorX = 10;
    public static int armorY = 40;
    /**
     * Copied from armorX and armorY on every editor render.
     */
    public static int armorHudX = 10;
    public static int armorHudY = 40;
    public static int fpsX = 10;
    public static int fpsY = 100;
    public static int cpsX = 10;
    public static int cpsY = 120;
    public static int keysX = 10;
    public static int keysY = 140;
    
    /**
     * Zero means no drag is in progress. A left press over a box sets it, and a left release
     * clears it.
     */
    private int selectedElement = 0; // 1=Watermark, 2=Armor, 3=FPS, 4=CPS
    /**
     * Cursor position minus the grabbed box's anchor at press time, which keeps the box fixed
     * under the cursor. A press at (50, 20) on a box at (10, 10) stores (40, 10); dragging to
     * (100, 60) then moves the box to (60, 50).
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;

    public HudEditorScreen() {
        super(class_2561.method_43470("Crimson HUD Editor"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Calls the base background directly, since this class's own override is empty. The
        // highlight, preview and title follow, and super.method_25394 draws last.
        super.method_25420(context, mouseX, mouseY, delta);

        armorHudX = armorX;
        armorHudY = armorY;

        // Highlight the armor panel area
        context.method_49601(armorX - 4, armorY - 4, 119, 56, 0xAAFF0000);
        context.method_25294(armorX - 4, armorY - 4, armorX + 115, armorY + 52, 0x33FF0000);

        // Preview the armor panel with the player's current equipment
        renderArmorHudData(context, class_310.method_1551());

        context.method_25300(this.field_22793, "DRAG HUD COMPONENTS TO POSITION - ESC TO SAVE", this.field_22789 / 2, 15, 0xFFFFFFFF);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    // The background is drawn once, first, in render; the base render must not paint it over the
    // highlight and preview.
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }
    
    /**
     * Public and static, so it can draw with any context and client. Rows step 13 px down from
     * armorY, and an empty slot still advances currentY, leaving a gap. Durability text sits 22 px
     * right of and 4 px below the item.
     */
    public static void renderArmorHudData(class_332 context, class_310 client) {
        if (client.field_1724 == null) return;
        
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        int currentY = armorY;
        
        for (class_1304 slot : slots) {
            class_1799 stack = client.field_1724.method_6118(slot);
            if (!stack.method_7960()) {
                context.method_51427(stack, armorX, currentY);
                
                String durabilityText;
                int textColor;
                if (stack.method_7963()) {
                    int maxDamage = stack.method_7936();
                    int currentDamage = stack.method_7919();
                    int remaining = maxDamage - currentDamage;
                    
                    durabilityText = String.valueOf(remaining);
                    
                    // Thresholds on the remaining fraction: 15 of 100 gives 0.15, shown red; 30 of
                    // 100 gives 0.3, shown orange. Exactly 0.5 is not above 0.5, so it is also
                    // orange.
                    float percent = (float) remaining / maxDamage;
                    if (percent > 0.5f) {
                        textColor = 0xFFFFFFFF; // white
                    } else if (percent > 0.2f) {
                        textColor = 0xFFFFAA00; // gold/orange
                    } else {
                        textColor = 0xFFFF5555; // red
                    }
                } else {
                    // Stacks for which method_7963 returns false show a fixed 100% in grey.
                    durabilityText = "100%";
                    textColor = 0xFF888888;
                }
                
                context.method_25303(client.field_1772, durabilityText, armorX + 22, currentY + 4, textColor);
            }
            currentY += 13;
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            // Where boxes overlap, the first match wins. Each test uses the same box size the HUD
            // callback draws. Presses outside every box, and presses with other buttons, fall
            // through to the base handler.
            if (mouseX >= watermarkXBounds()[0] && mouseX <= watermarkXBounds()[1] && mouseY >= watermarkYBounds()[0] && mouseY <= watermarkYBounds()[1]) {
                selectedElement = 1;
                dragOffsetX = (int) mouseX - hudX;
                dragOffsetY = (int) mouseY - hudY;
                return true;
            } else if (mouseX >= armorX - 4 && mouseX <= armorX + 115 && mouseY >= armorY - 4 && mouseY <= armorY + 52) {
                selectedElement = 2;
                dragOffsetX = (int) mouseX - armorX;
                dragOffsetY = (int) mouseY - armorY;
                return true;
            } else if (mouseX >= fpsX - 4 && mouseX <= fpsX + 54 && mouseY >= fpsY - 4 && mouseY <= fpsY + 12) {
                selectedElement = 3;
                dragOffsetX = (int) mouseX - fpsX;
                dragOffsetY = (int) mouseY - fpsY;
                return true;
            } else if (mouseX >= cpsX - 4 && mouseX <= cpsX + 54 && mouseY >= cpsY - 4 && mouseY <= cpsY + 12) {
                selectedElement = 4;
                dragOffsetX = (int) mouseX - cpsX;
                dragOffsetY = (int) mouseY - cpsY;
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            selectedElement = 0;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (selectedElement == 1) {
            // Coordinates are not clamped, so a box can be dragged partly or fully off screen.
            hudX = (int) mouseX - dragOffsetX;
            hudY = (int) mouseY - dragOffsetY;
            return true;
        } else if (selectedElement == 2) {
            armorX = (int) mouseX - dragOffsetX;
            armorY = (int) mouseY - dragOffsetY;
            return true;
        } else if (selectedElement == 3) {
            fpsX = (int) mouseX - dragOffsetX;
            fpsY = (int) mouseY - dragOffsetY;
            return true;
        } else if (selectedElement == 4) {
            cpsX = (int) mouseX - dragOffsetX;
            cpsY = (int) mouseY - dragOffsetY;
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }
    
    /**
     * The bounds are computed from hudX and hudY on each call, so they follow the watermark while
     * it is dragged.
     */
    private int[] watermarkXBounds() {
        return new int[]{hudX - 4, hudX + 145};
    }
    
    private int[] watermarkYBounds() {
        return new int[]{hudY - 4, hudY + 12};
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
