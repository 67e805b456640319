// Stand-in for the sound library's Ogg Vorbis decoder: it decodes nothing.
package paulscode.sound.codecs;

public class CodecJOrbis {
}
