package com.pelroza.client.dev.utils.particle;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

public class Particle extends Element {
    private Random random = new Random();
    float speed;

    @Override
    public boolean containsPoint(int mouseX, int mouseY) {
        int locX = this.getPosX();
        return locX - this.getWidth() < mouseX && mouseX < this.getPosX() + this.getWidth() && this.getPosY() - this.getHeight() < mouseY && mouseY < this.getPosY() + this.getHeight();
    }

    public void jitterPosition() {
        ScaledResolution scaledResolution = new ScaledResolution(Minecraft.H_32(), Minecraft.H_32().ca, Minecraft.H_32().O);
        if (this.posX == -1) {
            this.posX = scaledResolution.H();
        }

        if (this.posY == -1) {
            this.posY = scaledResolution.e();
        }

        this.posX -= this.random.nextInt(2);
        this.posY -= this.random.nextInt(2);
    }

    public Particle(int circle_posX, int circle_posY, float speed) {
        super(circle_posX, circle_posY, 40, 40);
        this.speed = speed;
    }
}
