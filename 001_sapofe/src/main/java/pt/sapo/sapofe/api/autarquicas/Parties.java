/*
 * Holds one party's figures in an election result: share, seats, parishes, municipalities, votes,
 * name and president. ElectionResult creates each one from a JSON subtree through JsonConverter.
 * Every value is a String taken as sent, unknown keys are dropped, and null fields are left out on
 * writing.
 */
package pt.sapo.sapofe.api.autarquicas;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Parties {

    public Parties() {
    }

    /**
     * The JSON uses per_cent, so this mapping is the only one needed; the other fields match their
     * keys by name.
     */
    @JsonProperty("per_cent")
    private String perCent;
    /**
     * Holds the raw string for seats, with no numeric check, so an empty or non-numeric value is
     * stored unchanged.
     */
    private String mandatos;
    private String freguesias;
    private String concelhos;
    private String votos;
    private String nome;
    private String presidente;

    public String getPerCent() {
        return perCent;
    }

    public void setPerCent(String perCent) {
        this.perCent = perCent;
    }

    public String getMandatos() {
        return mandatos;
    }

    public void setMandatos(String mandatos) {
        this.mandatos = mandatos;
    }

    public String getFreguesias() {
        return freguesias;
    }

    public void setFreguesias(String freguesias) {
        this.freguesias = freguesias;
    }

    public String getConcelhos() {
        return concelhos;
    }

    public void setConcelhos(String concelhos) {
        this.concelhos = concelhos;
    }

    public String getVotos() {
        return votos;
    }

    public void setVotos(String votos) {
        this.votos = votos;
    }

    /**
     * Like every field here, this stays null when the JSON entry omits the key, and then it is
     * left out on writing.
     */
    public String getPresidente() {
        return presidente;
    }

    public void setPresidente(String presidente) {
        this.presidente = presidente;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, with nome before presidente, which differs from the
        // order of the accessors.
        return new StringBuilder("Parties [perCent=").append(perCent).append(", mandatos=").append(mandatos)
                .append(", freguesias=").append(freguesias).append(", concelhos=").append(concelhos)
                .append(", votos=").append(votos).append(", nome=").append(nome).append(", presidente=")
                .append(presidente).append("]").toString();
    }
}
