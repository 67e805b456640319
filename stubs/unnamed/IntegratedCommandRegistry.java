// Stand-in for the host game's integrated server command registry: the server's commands as they are.
package unnamed;

public class IntegratedCommandRegistry extends CommandRegistry2 {
}
