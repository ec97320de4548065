package com.pellatra.goodfriendapplication.cache;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The row lives in table "config" and stores the navigation catalog as raw JSON in column
 * catalogList.
 */
@Table(name="config")
public class AppConfig extends BaseEntity
{
	/**
	* @Fields catalog 导航栏json
	*/
	@Column(column="catalogList")
	private String CatalogListjson;
   
	

	/**
	 * @return the catalogListjson
	 */
	public String getCatalogListjson()
	{
		return CatalogListjson;
	}

	/**
	 * @param catalogListjson the catalogListjson to set
	 */
	public void setCatalogListjson(String catalogListjson)
	{
		CatalogListjson = catalogListjson;
	}

	
}
