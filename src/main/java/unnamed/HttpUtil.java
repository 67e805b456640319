/*
 * Static HTTP helpers: a free-port probe, a form POST that returns the response text, a plain GET,
 * and an asynchronous file download on a shared daemon thread pool. postForm encodes its map with
 * buildQuery and hands the result to sendPost. downloadAsync wraps its arguments in a DownloadTask
 * and submits it to executor. Both text readers join lines with a carriage return after each line.
 * DownloadTask uses the logger for its length-mismatch warnings.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.main.GameConfiguration;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.MovementInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HttpUtil
{
	static final Logger logger;
	/**
	 * Cached pool of daemon threads, so pending downloads do not keep the JVM running. The Guava
	 * decorator lets submit return ListenableFutures.
	 */
	public static final ListeningExecutorService executor;
	private static final AtomicInteger threadCounter;

	/**
	 * Binds a ServerSocket to port 0 so the system picks an unused port, reads that port and
	 * closes the socket. The port is known to be free only at the moment of the probe, not when
	 * the caller binds it.
	 */
	public static int findFreePort() throws IOException
	{
		try
		{
			ServerSocket socket = null;
			int port;

			try
			{
				port = (socket = new ServerSocket(0)).getLocalPort();
			} finally
			{
				try
				{
					if (socket != null)
					{
						socket.close();
					}
				} catch (IOException ignored)
				{
				}

			}

			return port;
		} catch (Throwable thrown)
		{
			// rethrow lets the caught Throwable out unchanged, whether it is checked or not.
			throw rethrow(thrown);
		}
	}

	public static String postForm(final URL url, final Map<String, Object> params, final boolean silent) {
		return sendPost(url, buildQuery(params), silent);
	}

	/**
	 * Returns at once. The future yields null when the task ends and carries no download error,
	 * because DownloadTask catches everything itself.
	 */
	public static ListenableFuture downloadAsync(final File target, final String url, final Map<String, String> headers, final int maxSize, final TitleSender listener, final Proxy proxy)
	{
		DownloadTask task = new DownloadTask(listener, url, proxy, headers, target, maxSize);
		return executor.submit(task);
	}

	private static String sendPost(final URL url, final String content, final boolean silent) {
		try {
			// Falls back to a direct connection when either lookup returns null.
			final Proxy proxy = (MinecraftServer.M() == null) ? null : MinecraftServer.M().aw();
			final HttpURLConnection connection = (HttpURLConnection)url.openConnection((proxy == null) ? Proxy.NO_PROXY : proxy);
			connection.setRequestMethod("");
			connection.setRequestProperty(PathPoint2.unscrambleA(MovementInput.H("")), PlayerController.unscrambleString(GameConfiguration.e("")));
			// buildQuery output is plain ASCII, so this byte count equals what writeBytes sends
			// below.
			connection.setRequestProperty("", String.valueOf(new StringBuilder().insert(0, "").append(content.getBytes().length)));
			connection.setRequestProperty(PathPoint2.unscrambleA(MovementInput.H("")), PlayerController.unscrambleString(GameConfiguration.e("")));
			connection.setUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			// The body must be written and closed before getInputStream is called, since asking
			// for input completes the request.
			final DataOutputStream output = new DataOutputStream(connection.getOutputStream());
			output.writeBytes(content);
			output.flush();
			output.close();
			final BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			final StringBuffer response = new StringBuffer();
			String line = null;
			while ((line = reader.readLine()) != null) {
				response.append(line);
				// Each line gets a trailing '\r' in place of its stripped terminator, so a reply
				// with lines "a" and "b" becomes "a\rb\r".
				response.append('\r');
			}
			reader.close();
			return response.toString();
		}
		catch (Exception e) {
			if (!silent) {
				logger.error(new StringBuilder().insert(0, PathPoint2.unscrambleA(MovementInput.H(""))).append(url).toString(), e);
			}
			return "";
		}
	}

	/**
	 * Joins the entries as key=value pairs separated by '&' and URL-encodes both sides. A null
	 * value emits the bare key, so {a=1, b=null} gives "a=1&b". If encoding fails, a trace is
	 * printed and that piece is left out.
	 */
	public static String buildQuery(final Map <String, Object > params)
	{
		StringBuilder query = new StringBuilder();
		Map.Entry <String, Object> entry;
		for (Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator(); iterator.hasNext(); )
		{
			entry = iterator.next();

			if (query.length() > 0)
			{
				query.append('&');
			}

			try
			{
				query.append(URLEncoder.encode( entry.getKey(), PlayerController.unscrambleString(GameConfiguration.e(""))));
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}

			if (entry.getValue() == null)
			{
				continue;
			}

			query.append('=');

			try
			{
				query.append(URLEncoder.encode(entry.getValue().toString(), PathPoint2.unscrambleA(MovementInput.H(""))));
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		}

		return query.toString();
	}

	public static String fetchText(final URL url) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection)url.openConnection();
		// Unlike sendPost, this uses the connection's default proxy handling and lets IOExceptions
		// reach the caller.
		connection.setRequestMethod("GET");
		BufferedReader reader  = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		StringBuilder response = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null) {
			response.append(line);
			response.append('\r');
		}
		reader.close();
		return response.toString();
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
	{
		// The unchecked cast lets callers avoid declaring the exception. The RuntimeException
		// return type exists only so callers can write throw rethrow(x) and satisfy the compiler's
		// flow checks.
		throw (T) thrown;
	}

	static {
		logger = LogManager.getLogger();
		executor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool((new ThreadFactoryBuilder()).setDaemon(true).setNameFormat(PlayerController.unscrambleString(GameConfiguration.e(""))).build()));
		threadCounter = new AtomicInteger(0);
	}
}
