/*
 * Screen shown while a connection is set up. Both constructors clear the loaded world, then
 * connect starts a ConnectThread that fills in the connection field. Each tick, onUpdate processes
 * packets on an open connection or handles its disconnect. Drawing shows one status line before
 * the connection exists and another after it does. The single button sets cancelled, closes any
 * connection and returns to parent, and the thread reads that flag to stop or to stay silent.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.item.crafting.RecipesFood;
import net.minecraft.world.pathfinder.NodeProcessor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import wellevia.client.SMath;

public class ConnectingScreen extends InteractiveScreen {
    /**
     * Shared by all instances, so each connect thread gets a distinct numbered name, starting at
     * 1.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger(0);
    /**
     * Set by the cancel button and read by ConnectThread, which runs on another thread.
     */
    boolean cancelled;
    /**
     * Null until ConnectThread assigns it, and every use on this screen checks for null first.
     */
    PacketConnection connection;
    static final Logger LOGGER = LogManager.getLogger();
    final InteractiveScreen parent;

    @Override
    public void onUpdate() {
        if (this.connection != null) {
            if (this.connection.isOpen()) {
                this.connection.processPackets();
            } else {
                // This runs on every tick that finds the connection closed, not only once.
                this.connection.handleDisconnect();
            }
        }

    }

    public ConnectingScreen(InteractiveScreen parent, GameClient mcIn, String hostName, int port) {
        this.minecraft = mcIn;
        this.parent = parent;
        mcIn.loadWorld((WorldClient2) null);
        this.connect(hostName, port);
    }

    public ConnectingScreen(InteractiveScreen parent, GameClient mcIn, ServerData2 serverDataIn) {
        this.minecraft = mcIn;
        this.parent = parent;
        // The stored serverIP string is split into host and port, and the server data is set on
        // the client before connecting starts.
        ServerAddress2 serveraddress = ServerAddress2.parse(serverDataIn.serverIP);
        mcIn.loadWorld((WorldClient2) null);
        mcIn.setServerData(serverDataIn);
        this.connect(serveraddress.getHost(), serveraddress.getPort());
    }

    private void connect(String ip, int port) {
        LOGGER.info(TextDecoder.decode(NodeProcessor.e("")) + ip + SMath.e(RecipesFood.e("")) + port);
        (new ConnectThread(this, TextDecoder.decode(NodeProcessor.e("")) + threadCounter.incrementAndGet(), ip, port)).start();
    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        this.refresh2();
        if (this.connection == null) {
            this.drawCenteredString(this.fontRenderer, LocalizedText.format(TextDecoder.decode(RecipesFood.e(""))), this.width / 2, this.height / 2 - 50, 16777215);
        } else {
            this.drawCenteredString(this.fontRenderer, LocalizedText.format(SMath.e(NodeProcessor.e(""))), this.width / 2, this.height / 2 - 50, 16777215);
        }

        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * The empty body means typed keys have no effect on this screen.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) {
    }

    @Override
    protected void onButtonClicked(ButtonWidget button) {
        if (button.id == 0) {
            // The flag is set before closing, so a connect thread that is still running either
            // ends or skips its error screen.
            this.cancelled = true;
            if (this.connection != null) {
                this.connection.close(new ConstantTextValue(SMath.e(RecipesFood.e(""))));
            }

            this.minecraft.displayScreen(this.parent);
        }

    }

    @Override
    public void initComponents() {
        this.buttonList.clear();
        // The button sits 132 px below a quarter of the height, for example y = 192 when the
        // height is 240.
        this.buttonList.add(new ButtonWidget(0, this.width / 2 - 100, this.height / 4 + 120 + 12, LocalizedText.format(TextDecoder.decode(NodeProcessor.e("")))));
    }
}
