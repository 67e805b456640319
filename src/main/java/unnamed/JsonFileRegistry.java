/*
 * Keeps ListEntry objects in a HashMap keyed by a string form of each entry's key, and mirrors the
 * whole map to one JSON file. add and remove change the map and then rewrite the file through
 * save, logging a warning instead of throwing when I/O fails. getEntry drops expired entries
 * before looking up. Subclasses override getKey to choose the map key and deserializeEntry to
 * choose which entry type EntryTypeAdapter builds from JSON.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.optifine.RandomMobsProperties;
import net.minecraft.util.TupleIntJsonSerializable;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JsonFileRegistry
{
	protected final Gson gson;
	private final File file;
	/**
	 * Only stored and returned; nothing in this class checks it.
	 */
	private boolean enabled = true;
	private final Map entries = Maps.newHashMap();
	protected static final Logger logger = LogManager.getLogger();
	private static final ParameterizedType entryListType = new ListTypeToken();

	public JsonFileRegistry(File dataFile)
	{
		this.file = dataFile;
		GsonBuilder gsonbuilder = (new GsonBuilder()).setPrettyPrinting();
		// Registering on the type hierarchy makes the adapter apply to ListEntry subclasses as
		// well.
		gsonbuilder.registerTypeHierarchyAdapter(ListEntry.class, new EntryTypeAdapter(this));
		this.gson = gsonbuilder.create();
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	protected Map getEntries()
	{
		return this.entries;
	}

	public void addEntry(ListEntry entry)
	{
		this.add(entry);
	}

	public void add(ListEntry entry)
	{
		// A later entry with the same key string replaces the earlier one.
		this.entries.put(this.getKey(entry.getKey()), entry);

		try
		{
			// Rewrites the whole file on every change; a failed write leaves the map updated and
			// only logs a warning.
			this.save();
		}
		catch (IOException ioexception)
		{
			logger.warn(RandomMobsProperties.e(AddFailureDecoder.decodeText("")), ioexception);
		}
	}

	public ListEntry getEntry(Object key)
	{
		// Expired entries are purged only here, so getNames, contains2 and save still see them.
		this.removeExpired();
		return (ListEntry)this.entries.get(this.getKey(key));
	}

	public void remove(Object key)
	{
		this.entries.remove(this.getKey(key));

		try
		{
			this.save();
		}
		catch (IOException ioexception)
		{
			logger.warn(TupleIntJsonSerializable.e(RemoveFailureDecoder.decodeStringB("")), ioexception);
		}
	}

	public String[] getNames()
	{
		return (String[])((String[])this.entries.keySet().toArray(new String[this.entries.size()]));
	}

	protected String getKey(Object key)
	{
		// A null key throws NullPointerException from toString.
		return key.toString();
	}

	protected boolean contains2(Object key)
	{
		return this.entries.containsKey(this.getKey(key));
	}

	private void removeExpired()
	{
		// Keys are gathered in one loop and removed in a second, so the map is not modified while
		// its values are being iterated; the outer loop runs once and returns.
		List arraylist = Lists.newArrayList();
		Iterator iterator = this.entries.values().iterator();

		while (true)
		{
			while (iterator.hasNext())
			{
				ListEntry listentry = (ListEntry)iterator.next();
				if (listentry.hasExpired())
				{
					arraylist.add(listentry.getKey());
				}
			}

			iterator = arraylist.iterator();

			while (iterator.hasNext())
			{
				Object object = iterator.next();
				this.entries.remove(object);
			}

			return;
		}
	}

	protected ListEntry deserializeEntry(JsonObject entryData)
	{
		return new ListEntry(null, entryData);
	}

	public void save() throws IOException
	{
		Collection collection = this.entries.values();
		// Serializes all values as one JSON array through the registered adapter.
		String s = this.gson.toJson(collection);
		BufferedWriter bufferedwriter = null;

		try
		{
			bufferedwriter = Files.newWriter(this.file, Charsets.UTF_8);
			bufferedwriter.write(s);
		}
		finally
		{
			// Runs even when the write throws; a writer that was never opened is still null, which
			// closeQuietly tolerates.
			IOUtils.closeQuietly(bufferedwriter);
		}
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public String[] getKeys() {
		return this.getNames();
	}
}
