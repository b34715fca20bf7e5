// Stand-in for Minecraft's MultiplayerScreen: the server list, here only its title.
package net.minecraft;

public class class_500 extends class_437 {
    public class_500(class_437 parent) {
        // The parent is dropped; Minecraft keeps it for going back.
        super(class_2561.method_43470("Play Multiplayer"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
    }
}
