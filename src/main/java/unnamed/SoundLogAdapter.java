/*
 * Sends the sound library's log output to SoundEngine's logger. Plain messages go to info,
 * important ones to warn, and errors to error, with a header line holding the class name written
 * before the error text. Empty messages are dropped at every level, and the indent values are
 * ignored.
 */
package unnamed;

import net.minecraft.entity.boss.BossStatus;

import paulscode.sound.SoundSystemLogger;

class SoundLogAdapter extends SoundSystemLogger {
    final SoundSystemInitializer initializer;

    public void message(final String message, final int indent) {
        if (!message.isEmpty()) {
            SoundEngine.logger.info(message);
        }
    }

    public void errorMessage(final String classname, final String message, final int p_errorMessage_3_) {
        if (!message.isEmpty()) {
            // The class name is logged as its own line before the message, so both appear at error
            // level.
            SoundEngine.logger.error(new StringBuilder().insert(0, ModelBase2.decodeXorSwapped(BossStatus.e(""))).append(classname).append(LanServerInfo.scramble(BiomeChunk.decodeText(""))).toString());
            SoundEngine.logger.error(message);
        }
    }

    public void importantMessage(final String message, final int p_importantMessage_2_) {
        if (!message.isEmpty()) {
            SoundEngine.logger.warn(message);
        }
    }

    SoundLogAdapter(final SoundSystemInitializer initializer) {
        this.initializer = initializer;
    }
}
