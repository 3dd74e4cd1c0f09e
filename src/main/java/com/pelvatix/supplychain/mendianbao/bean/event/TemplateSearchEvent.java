/*
 * Wraps a single DTemplate given at construction, which setTemplate can replace later.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;

public class TemplateSearchEvent {

    private DTemplate template;

    public TemplateSearchEvent(DTemplate template) {
        this.template = template;
    }

    public DTemplate getTemplate() {
        return template;
    }

    public void setTemplate(DTemplate template) {
        this.template = template;
    }

    /**
     * Output depends on DTemplate's own toString, and a null template prints as template=null.
     */
    @Override
    public String toString() {
        return "TemplateSearchEvent(template=" + this.getTemplate() + ")";
    }
}
