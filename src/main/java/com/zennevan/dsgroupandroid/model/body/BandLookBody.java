package com.zennevan.dsgroupandroid.model.body;

public class BandLookBody {
	
	/**
	 * AgentCompanyName : xxxx公司
	 * AgentCompanyPhone :
	 * AgentCompanyContact : 张三
	 * CustomerCompanyPhone :
	 * CustomerCompanyContact : 张三
	 * CustomerCompanyType : 0
	 * HouseId : [0]
	 * WithSeeTimes : 第一次看房，不确定度为：无，已买房，无购买能力，较高
	 * WithSeeInfo : 客户有多大购买能力、意向房源面积跨度、多大范围的户型等
	 * VisitTime : 中度不确定 高度不确定 尽快购买 无打算购买
	 * VisitInfo : 客户对此次看房有多大兴趣、户型是否满足要求、整体环境如何、房子设施是否完善等
	 * WithSeeResult : 0
	 * WithSeeUnsatisfactory : 户型大小固定、离地铁站不太近、无车位
	 */
	
	public String AgentCompanyName;
	public String AgentCompanyPhone;
	public String AgentCompanyContact;
	public String CustomerCompanyPhone;
	public String CustomerCompanyContact;
	public int CustomerCompanyType;
	/**
	 * HouseId is a String, though the sample above shows an array [0].
	 */
	public String HouseId;
	public String WithSeeTimes;
	public String WithSeeInfo;
	public String VisitTime;
	public String VisitInfo;
	/**
	 * WithSeeResult is a primitive int and defaults to 0 when not set.
	 */
	public int WithSeeResult;
	public String WithSeeUnsatisfactory;
	public String WithSeeId;
	public int CustomerId;
	public String AreaMin;
	public String AreaMax;
	public String PriceMin;
	public String PriceMax;
	public int VisitId;
	/**
	 * WithSeeType is a boxed Integer, so unlike the int fields it can stay null.
	 */
	public Integer WithSeeType;

}
