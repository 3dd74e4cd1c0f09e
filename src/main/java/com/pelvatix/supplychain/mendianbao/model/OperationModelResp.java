/*
 * Pair of two Strings, both given to the only constructor and changeable later through setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class OperationModelResp {

    private String operationModel;
    private String operationModelName;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * built with both values, and either of them may be null.
     */
    public OperationModelResp(String operationModel, String operationModelName) {
        this.operationModel = operationModel;
        this.operationModelName = operationModelName;
    }

    public String getOperationModel() {
        return operationModel;
    }

    public String getOperationModelName() {
        return operationModelName;
    }

    public void setOperationModel(String operationModel) {
        this.operationModel = operationModel;
    }

    public void setOperationModelName(String operationModelName) {
        this.operationModelName = operationModelName;
    }
}
