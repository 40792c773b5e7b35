// Game stand-in.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack {
    private final Matrix4f pose = new Matrix4f();

    public void scale(float x, float y, float z) { pose.scale(x, y, z); }
    public void translate(float x, float y, float z) { pose.translate(x, y, z); }
    public Matrix4f last() { return new Matrix4f(pose); }
}
