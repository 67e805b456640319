/*
 * Runnable that downloads one URL into a file through a given proxy and reports progress to an
 * optional TitleSender. run copies the header map onto the connection and reports progress per
 * header, then opens the stream. An existing file whose length equals the announced content length
 * is kept, and the task returns early. Otherwise any old file is deleted and the body is copied in
 * 4096-byte chunks, stopping with an IOException once maxSize is passed. Every failure is printed
 * and swallowed, and both streams are closed in finally.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.renderer.BlockFluidRenderer;
import net.minecraft.client.renderer.block.model.BlockFaceUV;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

@SuppressWarnings ("StringBufferReplaceableByString") final class DownloadTask implements Runnable
{

	final TitleSender listener;
	final String url;
	final Proxy proxy;
	final Map headers;
	// Byte limit for the download; zero or a negative value turns off both size checks.
	final int maxSize;
	final File target;

	DownloadTask(final TitleSender listener, final  String url, final Proxy proxy, final Map headers, final File target, final int maxSize)
	{
		this.listener = listener;
		this.url = url;
		this.proxy = proxy;
		this.headers = headers;
		this.target = target;
		this.maxSize = maxSize;
	}

	@Override
	public void run()
	{
		InputStream input = null;
		OutputStream output = null;

		if (listener != null) {
			listener.setTitle(LazyValue.xorDecodeB(CrashReport2.unscrambleLeft("")));
			listener.setSubtitle(BlockFluidRenderer.H(BlockFaceUV.H("")));
		}

		try {
			byte[] buf = new byte[4096];
			URLConnection conn = new URL(this.url).openConnection(this.proxy);
			float total = 0.0F;
			// Header count as a float so that ++total / size gives a fraction: with 4 headers the
			// listener sees 25, 50, 75 and 100. With no headers the loop never runs, so the
			// division never happens.
			float size = headers.entrySet().size();
			{
				Iterator iterator = headers.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();

					conn.setRequestProperty((String) entry.getKey(), (String) entry.getValue());

					if (listener != null) {
						listener.setTimes((int) (++total / size * 100.0F));
					}
				}
			}
			input = conn.getInputStream();

			// URLConnection reports -1 when the server sends no length. In that case the
			// percentage below is negative and no existing file can match.
			float contentLength = conn.getContentLength();
			int t = conn.getContentLength();

			if (listener != null) {
				listener.setSubtitle(String.format(LazyValue.xorDecodeB(CrashReport2.unscrambleLeft("")), contentLength / 1000.0F / 1000.0F));
			}
			if (target.exists()) {
				long existingLength;
				// A file whose length equals the announced length counts as already downloaded,
				// and the body is never read: 2048 against 2048 keeps the file, while 1000 against
				// 2048 deletes it and downloads again.
				if ((existingLength = target.length()) != t) {
					HttpUtil.logger.warn(new StringBuilder().insert(0, BlockFluidRenderer.H(BlockFaceUV.H(""))).append(target).append(LazyValue.xorDecodeB(CrashReport2.unscrambleLeft("")))
							.append(t).append(BlockFluidRenderer.H(BlockFaceUV.H(""))).append(existingLength).append(LazyValue.xorDecodeB(CrashReport2.unscrambleLeft(""))).toString());

					FileUtils.deleteQuietly(target);
				} else {
					if (listener != null) {
						listener.clear();
					}
					return;
				}
			} else if (target.getParentFile() != null) {
				// Directories are created only when the target is absent; the delete branch relies
				// on the parent that already holds the old file.
				target.getParentFile().mkdirs();
			}
			output = new DataOutputStream(new FileOutputStream(target));
			// Rejects the download early when the announced length already exceeds the limit. The
			// check inside the loop covers servers that send more than they announce or send no
			// length.
			if (maxSize > 0 && contentLength > maxSize) {
				if (listener != null) {
					listener.clear();
				}
				throw new IOException(new StringBuilder().insert(0, BlockFluidRenderer.H(BlockFaceUV.H(""))).append(total)
						.append(LazyValue.xorDecodeB(CrashReport2.unscrambleLeft(""))).append(maxSize).append(BlockFluidRenderer.H(BlockFaceUV.H(""))).toString());
			}
			int r;
			while ((r = input.read(buf)) >= 0) {
				total += r;
				if (listener != null) {
					// Bytes so far over the announced length as a percentage: 2048 of 4096 gives
					// 50.
					listener.setTimes((int) (total / contentLength * 100.0F));
				}

				if (maxSize > 0 && total > maxSize) {
					if (listener != null) {
						listener.clear();
					}
					throw new IOException(new StringBuilder().insert(0, LazyValue.xorDecodeB(CrashReport2.unscrambleLeft(""))).append(total)
							.append(BlockFluidRenderer.H(BlockFaceUV.H(""))).append(maxSize).append(LazyValue.xorDecodeB("")).toString());
				}
				output.write(buf, 0, r);
			}

			if (listener != null) {
				listener.clear();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(input);
			IOUtils.closeQuietly(output);
		}
	}

}
