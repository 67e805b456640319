/*
 * Creates particles at random spots on the display, then moves and draws every one on each render
 * call. The constructor fills the particle list once. renderParticles then walks that list and
 * applies the same -1 resolution and 0-or-1 drift as Particle.jitterPosition, written inline. It
 * adds a horizontal offset from MathHelper2.sinTable and draws each particle as a small circle
 * through OGLRender.
 */
package com.pelroza.client.dev.utils.particle;

import com.pelroza.client.dev.utils.OGLRender;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import unnamed.GameClient;
import unnamed.MathHelper2;
import unnamed.ScaledDisplay;

public class ParticleGenerator {
    private Random random = new Random();
    public ArrayList<Particle> particles;
    public static int count = 0;
    private Timer timer;
    public static int maxCount = 0;
    public static int frameCount = 0;

    // XORs the characters from the end, alternating between two keys
    public static String decryptString(String input) {
        char[] characters;

        int length = input.length();
        characters = new char[length];
        int key2 = (2 ^ 5) << 4;
        key2 ^= 3 << 2 ^ 1;

        // The last character and every second one before it take the inline key, and the others
        // take key2. The break stops odd lengths after index 0.
        for(int index = length - 1; index >= 0; --index) {
            characters[index] = (char)(input.charAt(index) ^ (4 << 3 ^ 3 ^ 5));
            --index;
            if (index < 0) {
                break;
            }
            characters[index] = (char)(input.charAt(index) ^ key2);
        }

        return new String(characters);
    }

    // XORs the characters from the end, alternating between two keys
    public static String decryptStringAlt(String input) {
        int key1 = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);

        int length = input.length();
        char[] characters = new char[length];
        int key2 = 4 << 4;
        key2 ^= (3 ^ 5) << 1;

        // Same alternation, with key1 on the last character and every second one before it.
        for(int index = length - 1; index >= 0; --index) {
            characters[index] = (char)(input.charAt(index) ^ key1);
            --index;
            if (index < 0) {
                break;
            }
            characters[index] = (char)(input.charAt(index) ^ key2);
        }

        return new String(characters);
    }

    public void renderParticles(int scaledHeight, int scaledWidth, float speedValue) {
        for (Particle particle : this.particles) {
            // A new ScaledDisplay is built for each particle from the current display size, and it
            // is read only when a coordinate is -1.
            ScaledDisplay scaledResolution = new ScaledDisplay(GameClient.getInstance(), GameClient.getInstance().displayWidth, GameClient.getInstance().displayHeight);
            if (particle.posX == -1) {
                particle.posX = scaledResolution.getWidth();
            }

            if (particle.posY == -1) {
                particle.posY = scaledResolution.getHeight();
            }

            // Drift is applied before drawing, so each frame shows the already-moved position.
            particle.posX -= this.random.nextInt(2);
            particle.posY -= this.random.nextInt(2);
            // posX times 0.1 goes through MathHelper2.sinTable, is scaled by 10 and truncated
            // toward zero. The offset changes only the drawn x, not the stored posX.
            int offset = (int) (MathHelper2.sinTable(particle.posX * 0.1F) * 10.0F);
            OGLRender.drawCircle(particle.posX + offset, particle.posY, 0.20F, -1);
        }
    }

    public ParticleGenerator(int particleCount) {
        this.particles = new ArrayList();
        this.timer = new Timer();

        for (int i = 0; i < particleCount; ++i) {
            // Positions come from the raw displayWidth and displayHeight, not the scaled size used
            // for -1 coordinates. Each value gets its own Random, and speed falls in [0, 1).
            // nextInt throws if either display size is zero, and a count of zero or less leaves
            // the list empty.
            this.particles.add(new Particle(new Random().nextInt(GameClient.getInstance().displayWidth), new Random().nextInt(GameClient.getInstance().displayHeight), new Random().nextFloat()));
        }

    }

    // string decoders the host files call on this class: each returns its argument
    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
