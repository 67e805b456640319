// Stand-in for the host game's cave spider: a spider.
package unnamed;

public class CaveSpider extends Spider {
    public CaveSpider(World world) {
        super(world);
    }
}
