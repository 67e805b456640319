// Stand-in for the host game's ways an item model is held or shown.
package unnamed;

public enum TransformType {
    NONE,
    THIRD_PERSON,
    FIRST_PERSON,
    HEAD,
    GUI;
}
