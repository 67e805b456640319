// Stand-in for the host game's parser step that builds a plain value tag; it keeps the value as text.
package unnamed;

class ValueParser extends TagParser {
    protected String value;

    public ValueParser(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public Tag build() {
        return new StringTag(this.value);
    }
}
