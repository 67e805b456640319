/*
 * Runs on the thread that initSoundSystem starts, so building the library never blocks the caller.
 * It installs the log adapter first, so output from building the SoundSystemWrapper goes through
 * it. It then assigns the engine's soundSystem and only after that sets initialized, so code that
 * sees the flag finds a system present. The saved master volume is then applied.
 */
package unnamed;

import paulscode.sound.SoundSystemConfig;

class SoundSystemInitializer implements Runnable {
    final SoundEngine engine;

    @Override
    public void run() {
        SoundSystemConfig.setLogger(new SoundLogAdapter(this));
        this.engine.soundSystem = new SoundSystemWrapper(this.engine);
        this.engine.initialized = true;
        this.engine.soundSystem.setMasterVolume(this.engine.options.getSoundVolume(SoundCategory.MASTER));
        SoundEngine.logger.info(SoundEngine.marker, WeightedBuilder.decodeKey(CaseInsensitiveMap.xorDecodeB("")));
    }

    SoundSystemInitializer(final SoundEngine engine) {
        this.engine = engine;
    }
}
