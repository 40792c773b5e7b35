// Game stand-in.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

import org.joml.Matrix4f;

public class PoseStack {
    private final Matrix4f pose = new Matrix4f();
    private final ArrayDeque<Matrix4f> saved = new ArrayDeque<>();

    public void pushPose() { saved.push(last()); }
    public void popPose() { pose.set(saved.pop()); }
    public void scale(float x, float y, float z) { pose.scale(x, y, z); }
    public void translate(float x, float y, float z) { pose.translate(x, y, z); }
    /**
     * Copy here; the game returns the live entry.
     */
    public Matrix4f last() { return new Matrix4f(pose); }
}
