/*
 * Serializable holder for one string, about_sdl_url, which is read and written only through its
 * getter and setter.
 */
package com.dorribex.entity;

import java.io.Serializable;

public class AboutDorriBexBean implements Serializable {

	private String about_sdl_url;

	public String getAbout_sdl_url() {
		return about_sdl_url;
	}

	public void setAbout_sdl_url(String about_sdl_url) {
		this.about_sdl_url = about_sdl_url;
	}

	
	
}
