/*
 * Reports facts about the running host and JVM. getHostInfo fills a shared static map with the
 * local IP and host name on first use and returns that same map afterwards, and getHostIp reads
 * from it. getSysMemoryInf formats the Runtime's free, max and total memory in K and M. main
 * prints the host details and every system property.
 */
package mou.common;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 *
 * @Description: 系统工具类
 */
public class SystemUtil {
	
	private static Map<String, Object> hostInfo;
	
	public static void main(String[] args) {
		
		InetAddress netAddress = getInetAddress();
		System.out.println("host ip:" + getHostIp(netAddress));
		System.out.println("host name:" + getHostName(netAddress));
		
		Properties properties = System.getProperties();
		Set<String> set = properties.stringPropertyNames();
		for(String name : set) {
			System.out.println(name + ":" + properties.getProperty(name));
		}
	}
	
	/**
	 * 
	 * @Description: 获取当前主机IP
	 * @return
	 */  
	public static String getHostIp() {
		// Goes through getHostInfo so the cached lookup is reused; the result is null if the local
		// host could not be resolved.
		return (String) getHostInfo().get("HOST_IP");
	}
	
	/**
	 * 
	 * @Description: 获取当前主机和本机相关信息
	 * @return
	 */
	public static synchronized Map<String, Object> getHostInfo() {
		
		if(hostInfo == null) {
			hostInfo = new HashMap<String, Object>();
		}
		
		// Caching depends on HOST_IP alone: when resolution fails the IP is stored as null, so
		// each later call repeats the lookup and overwrites both entries.
		if(hostInfo.get("HOST_IP") != null) {
			return hostInfo;
		}else {
			InetAddress netAddress = getInetAddress();
			hostInfo.put("HOST_IP", getHostIp(netAddress));
			hostInfo.put("HOST_NAME", getHostName(netAddress));
			
			return hostInfo;
		}
	}
	
	
	/**
	 * A resolution failure is printed and turned into null, which the two helpers below pass on as
	 * null values instead of throwing.
	 */
	private static InetAddress getInetAddress() {
		
		try {
			return InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			System.out.println("unknown host!");
			return null;
		}
	}	

	private static String getHostIp(InetAddress netAddress){
		
		if(null == netAddress){
			return null;
		}
		return netAddress.getHostAddress(); //get the ip address
	}

	private static String getHostName(InetAddress netAddress){
		
		if(null == netAddress){
			return null;
		}
		return netAddress.getHostName(); //get the host name
	}
	
	/**
	 * 
	 * @Description: 获取内存信息
	 * @return
	 */
	public static String getSysMemoryInf() {
		
		long max = Runtime.getRuntime().maxMemory();
		long free = Runtime.getRuntime().freeMemory();
	    long total = Runtime.getRuntime().totalMemory();
	    String sbFree = new StringBuilder().append("free[")
	    							.append(getK(free)).append("K____")
	    							.append(getM(free)).append("M]").toString();
	    String sbMax  = new StringBuilder().append("max[")
	    							.append(getK(max)).append("K____")
	    							.append(getM(max)).append("M]").toString();
	    String sbTotal  = new StringBuilder().append("total[")
	    							.append(getK(total)).append("K____")
	    							.append(getM(total)).append("M]").toString();
	    
	    StringBuffer sb = new StringBuffer();
	    sb.append("\n");
	    sb.append(sbFree).append("\n");
	    sb.append(sbMax).append("\n");
	    sb.append(sbTotal).append("\n");
	    return sb.toString();
	}
	
	/**
	 * Divides by 1000 twice, so units are decimal and remainders drop: 1,500,000 bytes gives 1
	 * here and 1500 from getK.
	 */
	private static long getM(long num) {
		return num / 1000 / 1000;
	}
	
	private static long getK(long num) {
		return num / 1000;
	}
}
