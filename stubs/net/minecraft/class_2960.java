// Stand-in for Minecraft's Identifier: the namespace and path of a resource.
package net.minecraft;

public class class_2960 {
    final String namespace;
    final String path;

    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }
}
