// Stand-in for the sound library's OpenAL output: it plays nothing.
package paulscode.sound.libraries;

import paulscode.sound.Library;

public class LibraryLWJGLOpenAL extends Library {
}
