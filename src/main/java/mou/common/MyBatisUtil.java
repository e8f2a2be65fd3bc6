/*
 * Builds a MyBatis SqlSessionFactory per instance from a classpath config resource, using
 * "mybatis-config.xml" when StringUtil.isNotEmpty rejects the given name, and hands out sessions
 * from it. Callers open a session with openSession and pass it back to closeSession, which ignores
 * null and logs, rather than throws, any close failure. A config that cannot be read ends the
 * constructor with a RuntimeException.
 */
package mou.common;

import java.io.IOException;
import java.io.InputStream;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 *@Description: mybatis工具
 */
public class MyBatisUtil {

	private static Logger logger = LogManager.getLogger(MyBatisUtil.class);
    private SqlSessionFactory factory;
    private String resource;
    
    public MyBatisUtil(String resource) {
    	if(StringUtil.isNotEmpty(resource)) {
    		this.resource = resource;
    	}else {
    		this.resource = "mybatis-config.xml";
    	}
        if (factory == null) {
            try {
              InputStream inputStream =
                  Resources.getResourceAsStream(this.resource);
              factory =
                  new SqlSessionFactoryBuilder().build(inputStream);
            } catch (IOException e) {
            	logger.error("SqlSessionFactoryBuilder.build - error![" + this.resource + "]");
            	logger.error(StringUtil.getStackTrace(e));
                // The thrown exception carries only the resource name in its message; the
                // IOException itself is recorded only in the log lines above.
                throw new RuntimeException("SqlSessionFactoryBuilder.build - error![" + this.resource + "]");
            }
        }
    }

	public SqlSessionFactory getSqlSessionFactory () {
    	return factory;
    }
    
    public SqlSession openSession () {
    	return getSqlSessionFactory().openSession();
    }
    
    public void closeSession (SqlSession session) {
    	if(session != null) {
    		try {
				session.close();
			} catch (Exception e) {
				logger.error(StringUtil.getStackTrace(e));
			}
    	}
    }
}
