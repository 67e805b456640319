// Stand-in for the host game's yes/no screen callback: told which answer a confirm screen got.
package unnamed;

public interface ConfirmCallback {
    void onConfirmResult(boolean result, int id);

    default void onConfirm(boolean result, int id) {
        this.onConfirmResult(result, id);
    }
}
