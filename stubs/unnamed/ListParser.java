// Stand-in for the host game's parser step that builds a list tag from its parsed children.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class ListParser extends TagParser {
    protected List children = new ArrayList();

    public ListParser(String name) {
        this.name = name;
    }

    @Override
    public Tag build() {
        ListTag list = new ListTag();
        for (Object child : this.children) {
            list.add(((TagParser) child).build());
        }
        return list;
    }
}
