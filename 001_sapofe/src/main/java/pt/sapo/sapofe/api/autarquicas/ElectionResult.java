/*
 * Maps one territory's election result from JSON. Jackson reads it through the no-argument
 * constructor and setters, with @JsonProperty linking snake_case keys to the fields. The party
 * block takes its own route: the raw tree goes to setPartidosRaw, which turns each entry into a
 * Parties through JsonConverter. Unknown keys are ignored on reading, and null fields are left out
 * on writing.
 */
package pt.sapo.sapofe.api.autarquicas;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.sapo.sapofe.tools.JsonConverter;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ElectionResult {

    public ElectionResult() {
    }

    /**
     * Every scalar, counts and percentages included, is a String, so values pass through exactly
     * as sent and nothing is parsed as a number.
     */
    private String votantes;
    private String mandatos;
    private String codigo;
    private String ano;
    @JsonProperty("freguesias_por_apurar")
    private String freguesiasPorApurar;
    private String inscritos;
    @JsonProperty("nome_territorio")
    private String nomeTerritorio;
    @JsonProperty("mandatos_por_atribuir")
    private String mandatosPorAtribuir;
    private String nulos;

    /**
     * Keyed by the JSON field name of each party entry; the raw setter fills it as a LinkedHashMap
     * in document order.
     */
    private Map<String, Parties> partidos;

    @JsonProperty("total_freguesias")
    private String totalFreguesias;
    @JsonProperty("concelhos_apurados")
    private String concelhosApurados;
    @JsonProperty("brancos_per_cent")
    private String brancosPerCent;
    @JsonProperty("total_concelhos")
    private String totalConcelhos;
    @JsonProperty("concelhos_por_apurar")
    private String concelhosPorApurar;
    @JsonProperty("nulos_per_cent")
    private String nulosPerCent;
    /**
     * Kept as the raw string; no date parsing is done, so any format the feed sends is stored
     * unchanged.
     */
    @JsonProperty("last_update")
    private String lastUpdate;
    @JsonProperty("freguesias_apuradas")
    private String freguesiasApuradas;
    private String brancos;

    public String getVotantes() {
        return votantes;
    }

    public void setVotantes(String votantes) {
        this.votantes = votantes;
    }

    public String getMandatos() {
        return mandatos;
    }

    public void setMandatos(String mandatos) {
        this.mandatos = mandatos;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public String getFreguesiasPorApurar() {
        return freguesiasPorApurar;
    }

    public void setFreguesiasPorApurar(String freguesiasPorApurar) {
        this.freguesiasPorApurar = freguesiasPorApurar;
    }

    public String getInscritos() {
        return inscritos;
    }

    public void setInscritos(String inscritos) {
        this.inscritos = inscritos;
    }

    public String getNomeTerritorio() {
        return nomeTerritorio;
    }

    public void setNomeTerritorio(String nomeTerritorio) {
        this.nomeTerritorio = nomeTerritorio;
    }

    public String getMandatosPorAtribuir() {
        return mandatosPorAtribuir;
    }

    public void setMandatosPorAtribuir(String mandatosPorAtribuir) {
        this.mandatosPorAtribuir = mandatosPorAtribuir;
    }

    public String getNulos() {
        return nulos;
    }

    public void setNulos(String nulos) {
        this.nulos = nulos;
    }

    /**
     * Returns the stored map itself, so changes made by the caller show up in this object.
     */
    public Map<String, Parties> getPartidos() {
        return partidos;
    }

    /**
     * Stores the caller's map as given, with no copy and no conversion; values must already be
     * Parties.
     */
    public void setPartidos(Map<String, Parties> partidos) {
        this.partidos = partidos;
    }

    /**
     * Bound to the "partidos" key, this takes the subtree as a JsonNode and builds the map by
     * hand, one entry at a time.
     */
    @JsonProperty("partidos")
    public void setPartidosRaw(final JsonNode partidos) {
        // A LinkedHashMap keeps entries in the order the JSON object lists them. For example,
        // {"A":{...},"B":{...}} iterates and prints as A then B.
        final Map<String, Parties> _partidos = new LinkedHashMap<>();
        // A new converter is made on each call, fixed to the Parties target type.
        final JsonConverter<Parties> mapper = new JsonConverter<>(Parties.class);
        // fields() walks the object's key/value pairs; on a node that is not an object, such as an
        // array, it yields nothing and the result is an empty map.
        final Iterator<Map.Entry<String, JsonNode>> iter = partidos.fields();

        while (iter.hasNext()) {
            final Map.Entry<String, JsonNode> entry = iter.next();
            // Each value is converted on its own, so the fields of a party entry are read by the
            // rules on Parties, such as per_cent mapping to perCent.
            _partidos.put(entry.getKey(), mapper.convertValue(entry.getValue()));
        }

        // The field is replaced only once the whole loop finishes; if a conversion throws, this
        // line is never reached and the previous map stays.
        this.partidos = _partidos;
    }

    public String getTotalFreguesias() {
        return totalFreguesias;
    }

    public void setTotalFreguesias(String totalFreguesias) {
        this.totalFreguesias = totalFreguesias;
    }

    public String getConcelhosApurados() {
        return concelhosApurados;
    }

    public void setConcelhosApurados(String concelhosApurados) {
        this.concelhosApurados = concelhosApurados;
    }

    public String getBrancosPerCent() {
        return brancosPerCent;
    }

    public void setBrancosPerCent(String brancosPerCent) {
        this.brancosPerCent = brancosPerCent;
    }

    public String getTotalConcelhos() {
        return totalConcelhos;
    }

    public void setTotalConcelhos(String totalConcelhos) {
        this.totalConcelhos = totalConcelhos;
    }

    public String getConcelhosPorApurar() {
        return concelhosPorApurar;
    }

    public void setConcelhosPorApurar(String concelhosPorApurar) {
        this.concelhosPorApurar = concelhosPorApurar;
    }

    public String getNulosPerCent() {
        return nulosPerCent;
    }

    public void setNulosPerCent(String nulosPerCent) {
        this.nulosPerCent = nulosPerCent;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getFreguesiasApuradas() {
        return freguesiasApuradas;
    }

    public void setFreguesiasApuradas(String freguesiasApuradas) {
        this.freguesiasApuradas = freguesiasApuradas;
    }

    public String getBrancos() {
        return brancos;
    }

    public void setBrancos(String brancos) {
        this.brancos = brancos;
    }

    @Override
    public String toString() {
        // The party map prints through each Parties toString, in the map's iteration order.
        return new StringBuilder("ElectionResult [votantes=").append(votantes).append(", mandatos=")
                .append(mandatos).append(", codigo=").append(codigo).append(", ano=").append(ano)
                .append(", freguesiasPorApurar=").append(freguesiasPorApurar).append(", inscritos=")
                .append(inscritos).append(", nomeTerritorio=").append(nomeTerritorio)
                .append(", mandatosPorAtribuir=").append(mandatosPorAtribuir).append(", nulos=")
                .append(nulos).append(", partidos=").append(partidos).append(", totalFreguesias=")
                .append(totalFreguesias).append(", concelhosApurados=").append(concelhosApurados)
                .append(", brancosPerCent=").append(brancosPerCent).append(", totalConcelhos=")
                .append(totalConcelhos).append(", concelhosPorApurar=").append(concelhosPorApurar)
                .append(", nulosPerCent=").append(nulosPerCent).append(", lastUpdate=").append(lastUpdate)
                .append(", freguesiasApuradas=").append(freguesiasApuradas).append(", brancos=")
                .append(brancos).append("]").toString();
    }

}
