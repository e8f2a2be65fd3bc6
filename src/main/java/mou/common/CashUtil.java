package mou.common;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

/**
 * 
 * @Description: 缓存管理工具类
 */
public class CashUtil {

	/**
	 * Created once by the first init call; later init calls keep this manager and ignore their
	 * arguments.
	 */
	private static CacheManager manager;
	/**
	 * Only caches listed in init are reachable through the name-based methods; any other name
	 * gives a NullPointerException.
	 */
	private static Map<String, Cache> cashes = new HashMap<String, Cache>();

	public static CacheManager getManager() {
		return manager;
	}

	public static Cache getCash(String cashName) {
		return cashes.get(cashName);
	}
	
	public static int getCashSize(String cashName) {
		return cashes.get(cashName).getSize();
	}
	
	public static void clear(String cashName) {
		cashes.get(cashName).removeAll();
	}

	/**
	 * 
	 * @Description: 初始化缓存对象
	 * @param cashNames
	 */
	public static void init(String[] cashNames) {

		// Set before CacheManager.create so Ehcache registers a hook that shuts the manager down
		// when the JVM exits.
		System.setProperty("net.sf.ehcache.enableShutdownHook","true");
		
		if (manager == null) {
			// The config is read as a classpath resource named ehcache.xml.
			manager = CacheManager.create(CashUtil.class.getClassLoader().getResourceAsStream("ehcache.xml"));
			initAllCashes(cashNames);
		}

	}

	/**
	 * 
	 * @Description: 初始化缓存对象(重载方法)
	 * @param path
	 * @param cashNames
	 */
	public static void init(String path, String[] cashNames) {

		System.setProperty("net.sf.ehcache.enableShutdownHook","true");
		
		if (manager == null) {
			manager = CacheManager.create(CashUtil.class.getClassLoader().getResourceAsStream(path));
			initAllCashes(cashNames);
		}
	}

	/**
	 * 
	 * @Description: 初始化所有的缓存空间
	 */
	private static void initAllCashes(String[] cashNames) {

		// Each requested name is stored even when the config does not define it.
		for (String cashName : cashNames) {
			cashes.put(cashName, manager.getCache(cashName));
		}

		// Fails only when cashNames is empty.
		if (cashes.isEmpty()) {
			throw new RuntimeException("初始化缓存失败，请确认缓存配置！");
		}
	}

	/**
	 * 
	 * @Description: 判断缓存对象是否为空
	 * @param element
	 * @return
	 */
	public static boolean isNull(Element element) {

		// An entry with a null key or null value counts as absent.
		if (element == null || element.getObjectKey() == null || element.getObjectValue() == null) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * @Description: 设置缓存对象
	 * @param cache
	 * @param key
	 * @param value
	 * @param <T>
	 */
	public static <T> void put(Cache cache, Object key, T value) {
		Element element = new Element(key, value);
		cache.put(element);
		// Flushed after every put so the entry reaches any disk store the config defines.
		cache.flush();
	}

	/**
	 * 
	 * @Description: 设置缓存对象
	 * @param cashName
	 * @param key
	 * @param value
	 * @param <T>
	 */
	public static <T> void put(String cashName, Object key, T value) {
		Cache cache = cashes.get(cashName);
		Element element = new Element(key, value);
		cache.put(element);
		cache.flush();
	}

	/**
	 * 
	 * @Description: 设置缓存对象
	 * @param cache
	 * @param key
	 * @param value
	 * @param eternal
	 * @param <T>
	 */
	public static <T> void put(Cache cache, Object key, T value, boolean eternal) {
		
		Element element = new Element(key, value);
		// When eternal is true, the entry ignores time-to-live and time-to-idle expiry.
		element.setEternal(eternal);
		cache.put(element);
		cache.flush();
	}

	/**
	 * 
	 * @Description: 设置缓存对象
	 * @param cashName
	 * @param key
	 * @param value
	 * @param eternal
	 * @param <T>
	 */
	public static <T> void put(String cashName, Object key, T value, boolean eternal) {
		
		Cache cache = cashes.get(cashName);
		Element element = new Element(key, value);
		element.setEternal(eternal);
		cache.put(element);
		cache.flush();
	}

	/**
	 * 
	 * @Description: 设置缓存对象
	 * @param cache
	 * @param key
	 * @param value
	 * @param timeToLiveSeconds
	 * @param timeToIdleSeconds
	 * @param <T>
	 */
	public static <T> void put(Cache cache, Object key, T value, int timeToLiveSeconds, int timeToIdleSeconds) {
		
		Element element = new Element(key, value);
		// Both values are in seconds. For example, live 600 and idle 60 drop the entry 60 s after
		// its last access or 600 s after creation, whichever comes first.
		element.setTimeToLive(timeToLiveSeconds);
		element.setTimeToIdle(timeToIdleSeconds);
		cache.put(element);
		cache.flush();
	}

	/**
	 * 
	 * @Description: 设置缓存对象
	 * @param cashName
	 * @param key
	 * @param value
	 * @param timeToLiveSeconds
	 * @param timeToIdleSeconds
	 * @param <T>
	 */
	public static <T> void put(String cashName, Object key, T value, int timeToLiveSeconds, int timeToIdleSeconds) {
		
		Cache cache = cashes.get(cashName);
		Element element = new Element(key, value);
		element.setTimeToLive(timeToLiveSeconds);
		element.setTimeToIdle(timeToIdleSeconds);
		cache.put(element);
		cache.flush();
	}

	/**
	 * 
	 * @Description: 获取缓存对象
	 * @param cache
	 * @param key
	 * @return
	 */
	public static Object getCacheElement(Cache cache, Object key) {
		// Returns the Element wrapper, or null when the key is missing; use getCacheObj for the
		// stored value.
		return cache.get(key);
	}
	
	/**
	 * 
	 * @Description: 获取缓存对象
	 * @param cashName
	 * @param key
	 * @return
	 */
	public static Object getCacheElement(String cashName, Object key) {
		
		Cache cache = cashes.get(cashName);
		return cache.get(key);
	}

	/**
	 * 
	 * @Description: 获取缓存对象
	 * @param cache
	 * @param key
	 * @return
	 */
	public static Object getCacheObj(Cache cache, Object key) {

		Element element = cache.get(key);
		if (!isNull(element)) {
			// Returns the stored value, or null when isNull rejects the element.
			return element.getObjectValue();
		} else {
			return null;
		}
	}
	
	
	/**
	 * 
	 * @Description: 获取缓存对象
	 * @param cashName
	 * @param key
	 * @return
	 */
	public static Object getCacheObj(String cashName, Object key) {
		
		Cache cache = cashes.get(cashName);
		Element element = cache.get(key);
		
		if (!isNull(element)) {
			return element.getObjectValue();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * @Description: 清除指定缓存记录
	 * @param cache
	 * @param key
	 */
	public static void remove(Cache cache, Object key) {
		
		cache.remove(key);
	}
	
	/**
	 * 
	 * @Description: 清除指定缓存记录
	 * @param cashName
	 * @param key
	 */
	public static void remove(String cashName, Object key) {
		
		Cache cache = cashes.get(cashName);
		cache.remove(key);
	}
	
	/**
	 * 
	 * @Description: 清除指定缓存记录
	 * @param cache
	 * @param keys
	 */
	public static void removeAll(Cache cache, Collection<Object> keys) {
		
		cache.removeAll(keys);
	}
	
	/**
	 * 
	 * @Description: 清除指定缓存记录
	 * @param cashName
	 * @param keys
	 */
	public static void removeAll(String cashName, Collection<Object> keys) {
		
		Cache cache = cashes.get(cashName);
		cache.removeAll(keys);
	}
	
	/**
	 * 
	 * @Description: 获取缓存所有key值
	 * @param cashName
	 * @return
	 */
	public static List getKeys(String cashName) {
		Cache cache = cashes.get(cashName);
		return cache.getKeys();
	}
	
	/**
	 * 
	 * @Description: 获取缓存所有key值
	 * @param cache
	 * @return
	 */
	public static List getKeys(Cache cache) {
		return cache.getKeys();
	}
}
