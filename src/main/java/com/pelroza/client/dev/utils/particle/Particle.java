/*
 * A 40 by 40 Element that can drift. jitterPosition turns a -1 coordinate into the scaled screen
 * size and then nudges each coordinate down. The hit box reaches the full width and height on
 * every side of the position.
 */
package com.pelroza.client.dev.utils.particle;

import java.util.Random;

import unnamed.GameClient;
import unnamed.ScaledDisplay;

public class Particle extends Element {
    private Random random = new Random();
    float speed;

    @Override
    public boolean containsPoint(int mouseX, int mouseY) {
        int locX = this.getPosX();
        // The box spans width and height on both sides, so a 40-wide particle at posX 100 hits for
        // x from 61 to 139.
        return locX - this.getWidth() < mouseX && mouseX < this.getPosX() + this.getWidth() && this.getPosY() - this.getHeight() < mouseY && mouseY < this.getPosY() + this.getHeight();
    }

    public void jitterPosition() {
        ScaledDisplay scaledResolution = new ScaledDisplay(GameClient.getInstance(), GameClient.getInstance().displayWidth, GameClient.getInstance().displayHeight);
        // A value of -1 marks an unset coordinate, and it is replaced before the drift is applied.
        if (this.posX == -1) {
            this.posX = scaledResolution.getWidth();
        }

        if (this.posY == -1) {
            this.posY = scaledResolution.getHeight();
        }

        // nextInt(2) yields 0 or 1, so each call moves the particle up and left by at most one
        // unit and never back.
        this.posX -= this.random.nextInt(2);
        this.posY -= this.random.nextInt(2);
    }

    public Particle(int circle_posX, int circle_posY, float speed) {
        super(circle_posX, circle_posY, 40, 40);
        this.speed = speed;
    }
}
