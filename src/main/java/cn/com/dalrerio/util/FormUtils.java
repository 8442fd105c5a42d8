/*
 * Converts form strings joined by & and = into string maps and back, with no URL encoding or
 * decoding of names or values.
 */
package cn.com.dalrerio.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

public class FormUtils {
	
	/**
	 * form 提交数据的分隔串
	 * */
	public static final String FORM_SPLIT_STR = "&";
	
	/**
	 * 字段的分隔串
	 * */
	public static final String FORM_FIELD_SPLIT_STR = "=";
	
	/**
	 * @Description: 把form 表单提交的数据串转换为map数据对象
	 * @param formStr
	 * @return
	 */
	public static Map<String,String> formConvertMap(String formStr){
		
		// A null, empty or whitespace-only string is rejected with an exception rather than giving
		// an empty map.
		if(StringUtils.isBlank(formStr)){
			throw new RuntimeException("form.data.is.not.empty");
		}
		String[] reqStrs = formStr.split(FORM_SPLIT_STR);
		Map<String,String> formMap = new HashMap<>();
		for(String itemReq : reqStrs){
			if(itemReq.length() <= 0){continue;}
			int index = itemReq.indexOf(FORM_FIELD_SPLIT_STR);
			// Splits at the first = only when it comes after position 0, so a=1=2 maps a to 1=2.
			// Items like c or =x become keys with empty values, and a repeated name keeps its last
			// value.
			if(index > 0){
				String name = itemReq.substring(0, index);
				String value = itemReq.substring(index + 1);
				formMap.put(name, value);
			}else{
				formMap.put(itemReq, "");
			}
		}
		return formMap;
	}
	
	/**
	 * @Description: 把 map方式的请求数据转换为 form表单数据串
	 * @param mapData
	 * @param isSort
	 * @return
	 */
	public static String MapConvertform(Map<String,String> mapData, boolean isSort){
		
		if(ListUtil.isEmpty(mapData)){throw new RuntimeException("map数据异常");}
		
		StringBuilder formBuild = new StringBuilder(1024);
		
		if(isSort){//如果排序的话
			TreeMap<String,String> treeData = new TreeMap<>(mapData);
			Map.Entry<String,String> entry = null;
			// The TreeMap copy is drained by pollFirstEntry in ascending key order, so {b=2, a=1,
			// c= } gives a=1&b=2, since blank values are skipped.
			while((entry =treeData.pollFirstEntry()) != null){
				if(StringUtils.isBlank(entry.getValue())){
					continue;
				}
				formBuild.append(entry.getKey()).append(FormUtils.FORM_FIELD_SPLIT_STR).append(entry.getValue());
				formBuild.append(FormUtils.FORM_SPLIT_STR);
			}
		}else{//不排序的话
			Set<Map.Entry<String,String>> setData = mapData.entrySet();
			for(Map.Entry<String,String> entry : setData){
				if(StringUtils.isBlank(entry.getValue())){
					continue;
				}
				formBuild.append(entry.getKey()).append(FormUtils.FORM_FIELD_SPLIT_STR).append(entry.getValue());
				formBuild.append(FormUtils.FORM_SPLIT_STR);
			}
		}
		
		//所有值都为空时没有结尾的分隔符可去
		if(formBuild.length() == 0){
			return "";
		}
		return formBuild.substring(0, formBuild.length() - 1);
		
	}
	
}
