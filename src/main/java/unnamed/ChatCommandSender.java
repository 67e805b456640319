/*
 * Menu provider wrapping a fixed title and a chat component: getName reads the component's
 * unformatted text, createNbt returns the component itself, isEmpty always reports true and no
 * container can be created.
 */
package unnamed;

public class ChatCommandSender implements MenuProvider {
	private String name;
	private Component sender;

	@Override
	public String getTitle() {
		return this.name;
	}

	public ChatCommandSender(String name, Component sender) {
		this.name = name;
		this.sender = sender;
	}

	@Override
	public String getName() {
		return this.sender.getUnformattedTextForChat();
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public Component createNbt() {
		return this.sender;
	}

	@Override
	public Menu createContainer(PlayerInventory playerInventory, PlayerEntity player) {
		throw new UnsupportedOperationException();
	}
}
