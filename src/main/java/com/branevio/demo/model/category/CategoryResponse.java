/*
 * Gson-mapped category list reply: a success flag and the categories.
 */
package com.branevio.demo.model.category;

import java.util.List;

public class CategoryResponse {
    public boolean success;
    public List<Category> data;
}
