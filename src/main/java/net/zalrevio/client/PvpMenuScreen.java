/*
 * Holds the settings in public static fields that CrimsonClient20's tick and HUD callbacks read.
 * Each button applies its change the moment it is clicked: it flips a boolean, advances a wrapping
 * index, or opens the HUD editor. Nine option rows are kept in a list and repositioned every frame
 * by the scroll offset. Rows are turned off outside a fixed window in the panel, while the save
 * button stays fixed below.
 */
package net.zalrevio.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class PvpMenuScreen extends class_437 {

    // Global config values
    public static boolean autoSprint = true;
    public static boolean showHud = true;
    public static boolean keystrokes = true;
    public static boolean chromaMode = false;
    public static boolean showFps = true;
    
    // CPS display: 0 = Left click CPS, 1 = Right click CPS, 2 = Dual CPS, 3 = Combined CPS
    public static int cpsMode = 0;
    // Durability text styles: 0 = numeric only, 1 = fraction format, 2 = "Active" label
    public static int durabilityStyle = 0;
    
    // Theme Colors mapping (0=Red, 1=Cyan, 2=Green, 3=Purple, 4=Orange)
    public static int currentTheme = 0;
    /**
     * Indexed by currentTheme; the cycle button wraps at this array's length.
     */
    private static final int[] THEME_COLORS = { 0xFFCC0000, 0xFF00FFFF, 0xFF00FF00, 0xFFAA00FF, 0xFFFFAA00 };

    // Scrollable Panel configuration
    private double scrollOffset = 0;
    /**
     * Caps scrollOffset at 100 px. With rows 24 px apart, this is enough to bring the ninth row
     * into the visible window.
     */
    private final int maxScroll = 100;
    /**
     * Holds only the scrolling rows, in row order; index i sits at startY + 24*i before scrolling.
     * The save button is added to the screen but not to this list.
     */
    private final List<class_4185> modularButtons = new ArrayList<>();

    public PvpMenuScreen() {
        super(class_2561.method_43470("Crimson Configuration"));
    }

    public static int getActiveColor() {
        // Doubles as a guard: an out-of-range value such as 7 is reset to 0 before indexing, so
        // callers get the first color.
        if (currentTheme < 0 || currentTheme >= THEME_COLORS.length) {
            currentTheme = 0;
        }
        return THEME_COLORS[currentTheme];
    }

    @Override
    protected void method_25426() {
        // Cleared first, so another call on the same screen does not append a second set of rows.
        this.modularButtons.clear();
        int xPos = this.field_22789 / 2 - 100;
        int startY = this.field_22790 / 2 - 50;

        class_4185 autoSprintBtn = class_4185.method_46430(class_2561.method_43470("Toggle Auto-Sprint"), btn -> autoSprint = !autoSprint)
            .method_46434(xPos, startY, 200, 20).method_46431();
        this.modularButtons.add(autoSprintBtn);

        class_4185 hudVisBtn = class_4185.method_46430(class_2561.method_43470("Toggle HUD Overlay"), btn -> showHud = !showHud)
            .method_46434(xPos, startY + 24, 200, 20).method_46431();
        this.modularButtons.add(hudVisBtn);

        class_4185 keyStrokesBtn = class_4185.method_46430(class_2561.method_43470("Toggle Keystrokes"), btn -> keystrokes = !keystrokes)
            .method_46434(xPos, startY + 48, 200, 20).method_46431();
        this.modularButtons.add(keyStrokesBtn);

        class_4185 chromaBtn = class_4185.method_46430(class_2561.method_43470("Toggle Chroma"), btn -> chromaMode = !chromaMode)
            .method_46434(xPos, startY + 72, 200, 20).method_46431();
        this.modularButtons.add(chromaBtn);

        class_4185 fpsVisBtn = class_4185.method_46430(class_2561.method_43470("Toggle FPS Counter"), btn -> showFps = !showFps)
            .method_46434(xPos, startY + 96, 200, 20).method_46431();
        this.modularButtons.add(fpsVisBtn);

        class_4185 cpsModeBtn = class_4185.method_46430(class_2561.method_43470("Cycle CPS Mode"), btn -> {
            // Wraps from 3 back to 0, cycling through the four CPS modes.
            cpsMode = (cpsMode + 1) % 4;
        }).method_46434(xPos, startY + 120, 200, 20).method_46431();
        this.modularButtons.add(cpsModeBtn);

        class_4185 durStyleBtn = class_4185.method_46430(class_2561.method_43470("Cycle Durability"), btn -> {
            // Cycles through the three styles, 0 to 2.
            durabilityStyle = (durabilityStyle + 1) % 3;
        }).method_46434(xPos, startY + 144, 200, 20).method_46431();
        this.modularButtons.add(durStyleBtn);

        class_4185 themeBtn = class_4185.method_46430(class_2561.method_43470("Cycle GUI Theme"), btn -> {
            currentTheme = (currentTheme + 1) % THEME_COLORS.length;
        }).method_46434(xPos, startY + 168, 200, 20).method_46431();
        this.modularButtons.add(themeBtn);

        // Ninth row, reached by scrolling; the only way into the HUD editor.
        class_4185 hudEditorBtn = class_4185.method_46430(class_2561.method_43470("Edit HUD Layout"), btn -> {
            if (this.field_22787 != null) {
                // Opens a fresh HudEditorScreen, whose selection and drag offsets start cleared.
                this.field_22787.method_1507(new HudEditorScreen());
            }
        }).method_46434(xPos, startY + 192, 200, 20).method_46431();
        this.modularButtons.add(hudEditorBtn);

        // Register buttons initially
        for (class_4185 btn : modularButtons) {
            this.method_37063(btn);
        }

        // Fixed Bottom Save Button
        class_4185 saveBtn = class_4185.method_46430(class_2561.method_43470("SAVE & CLOSE"), btn -> {
            if (this.field_22787 != null) {
                // The settings already live in the static fields, so this only leaves the screen
                // by passing null.
                this.field_22787.method_1507(null);
            }
        }).method_46434(xPos, this.field_22790 / 2 + 90, 200, 20).method_46431();
        this.method_37063(saveBtn);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Each wheel unit moves 14 px, and a negative amount raises the offset. The result is
        // clamped to the range 0 to maxScroll.
        this.scrollOffset -= verticalAmount * 14;
        if (this.scrollOffset < 0) this.scrollOffset = 0;
        if (this.scrollOffset > maxScroll) this.scrollOffset = maxScroll;
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Dim the whole screen with a translucent rectangle
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x44000000);

        // The pane spans width/2 ± 120 and runs from height/2 - 95 to height/2 + 120, matching the
        // 240 by 215 outline.
        int paneX = this.field_22789 / 2 - 120;
        int paneY = this.field_22790 / 2 - 95;
        
        // Draw central panel container block
        context.method_25296(paneX, paneY, this.field_22789 / 2 + 120, this.field_22790 / 2 + 120, 0xEE111111, 0xEE050505);
        context.method_49601(paneX, paneY, 240, 215, getActiveColor()); // Outline with active theme
        
        context.method_25300(this.field_22793, "CRIMSON DASHBOARD", this.field_22789 / 2, paneY + 8, getActiveColor());

        // Reposition buttons according to the scroll offset
        int startY = this.field_22790 / 2 - 50;
        for (int i = 0; i < modularButtons.size(); i++) {
            class_4185 btn = modularButtons.get(i);
            // Measured from height/2, row i sits at -50 + 24i - scroll and counts as visible only
            // from -73 to +65. At scroll 0, rows 0 to 4 (at -50 to 46) show. At the maximum of
            // 100, rows 4 to 8 (at -54 to 42) show, which brings the editor row in.
            int targetY = (int) (startY + i * 24 - scrollOffset);
            btn.method_46419(targetY); // setY
            
            // Only turn on clicks if visible inside bounds
            if (targetY < paneY + 22 || targetY > this.field_22790 / 2 + 65) {
                // Rows outside the window get both flags cleared and rows inside get both set.
                // This is recomputed every frame from the current offset.
                btn.field_22764 = false;
                btn.field_22763 = false;
            } else {
                btn.field_22764 = true;
                btn.field_22763 = true;
            }
        }

        // Buttons are moved before super.method_25394 runs, so each frame draws them at the
        // current scroll offset.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    // The dimmer drawn in render is this screen's background, so the base render must not paint
    // another over the panel.
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
