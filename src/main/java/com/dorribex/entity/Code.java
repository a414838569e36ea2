/*
 * Extends BaseResult with three string fields: code, is_yao and message. The fixed
 * serialVersionUID keeps instances serialized by Java readable as long as the fields stay
 * compatible.
 */
package com.dorribex.entity;

public class Code extends BaseResult {

	private static final long serialVersionUID = 1L;
	private String code;
	private String is_yao;
	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getIs_yao() {
		return is_yao;
	}

	public void setIs_yao(String is_yao) {
		this.is_yao = is_yao;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
