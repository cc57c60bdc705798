/*
 * Holds one business card's data as a Sugar ORM record: contact fields, two address lines, a logo
 * described by a type code plus a library id, a Base64 string or a local SVG string, and a QR code
 * type with up to three text values. Callers fill it through setters and persist it with salvar(),
 * which stamps the current time before delegating to SugarRecord.save().
 * getUltimaAtualizacao(Context) turns that stamp into display text that follows the device locale
 * and its 12/24-hour setting. Being Serializable, a whole card can be passed through Java
 * serialization.
 */
package com.melbenia.businesscard.Entidades;

import com.orm.SugarRecord;

import ormannotations.IntConstant;

import android.content.Context;
import android.text.format.DateFormat;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Cartao extends SugarRecord implements Serializable {
	/**
	 * Codes for the value kept in qrCodeType, numbered 0 to 7; 0 is the disabled case.
	 */
	@IntConstant
	public static int QR_TYPE_DISABLED = 0;
	@IntConstant
	public static int QR_TYPE_VCARD = 1;
	@IntConstant
	public static int QR_TYPE_WEBSITE = 2;
	@IntConstant
	public static int QR_TYPE_WHATSAPP = 3;
	@IntConstant
	public static int QR_TYPE_SOCIAL_MEDIA = 4;
	@IntConstant
	public static int QR_TYPE_CALL = 5;
	@IntConstant
	public static int QR_TYPE_EMAIL = 6;
	@IntConstant
	public static int QR_TYPE_PLAIN_TEXT = 7;
	
	
	
	/**
	 * Codes for the value kept in logoType, numbered 0 to 3, alongside the logo fields
	 * logoLibraryID, logoBase64 and logoLocalSVG.
	 */
	@IntConstant
public static int LOGO_TYPE_NO_LOGO = 0;
	@IntConstant
public static int LOGO_TYPE_LIBRARY = 1;
	@IntConstant
public static int LOGO_TYPE_BASE64 = 2;
	@IntConstant
public static int LOGO_TYPE_LOCAL_SVG = 3;

	

	private int idModelo;

	private String enderecoLinha1, enderecoLinha2, site, nomeEmpresa;

	private String telefone1, tipoTelefone1, telefone2, tipoTelefone2;

	private String email, nome, sobrenome, cargo, slogan;

	/**
	 * Time of the last save; salvar() overwrites it with the current time, so a saved card carries
	 * when it was last written.
	 */
	private Date ultimaAtualizacao;
	
	private String nomeCartao;
	
	private int logoLibraryID;
	private String logoLocalSVG;
	private String logoBase64;
	private int logoType;
	private int logoTint;
	
	/**
	 * Starts at 1 so a new card has a scale factor of one until setLogoScale changes it.
	 */
	private float logoScale = 1;
	
	private String qrCodeText1, qrCodeText2, qrCodeText3;
	private int qrCodeType;
	
	/**
	 * Stored as given by setPorcentagemCompleta; nothing in this class computes it.
	 */
	private int porcentagemCompleta;

	/**
	 * Formats ultimaAtualizacao for display, so it expects that date to have been set, for example
	 * by salvar() or setUltimaAtualizacao().
	 */
	public String getUltimaAtualizacao(Context context) {
		String timeFormat = DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a";
		// The string is a skeleton, not a final pattern: getBestDateTimePattern lets the default
		// locale reorder the fields and choose separators, so a locale that puts the month first
		// would show month before day.
		String datePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd/MM/yyyy " + timeFormat);
		// SimpleDateFormat built from a pattern alone uses the default locale, matching the locale
		// used to build the pattern.
		return new SimpleDateFormat(datePattern).format(ultimaAtualizacao);
	}

	public void setUltimaAtualizacao() {
		ultimaAtualizacao = new Date();
	}

	public Date getUltimaAtualizacao() {
		return ultimaAtualizacao;
	}

	public void setUltimaAtualizacao(Date ultimaAtualizacao) {
		this.ultimaAtualizacao = ultimaAtualizacao;
	}

	public String getCargo() {
		return cargo;
	}

	public String getEmail() {
		return email;
	}

	public String getEnderecoLinha1() {
		return enderecoLinha1;
	}

	public String getEnderecoLinha2() {
		return enderecoLinha2;
	}

	public int getIdModelo() {
		return idModelo;
	}

	public String getLogoBase64() {
		return logoBase64;
	}

	public int getLogoLibraryID() {
		return logoLibraryID;
	}

	public String getLogoLocalSVG() {
		return logoLocalSVG;
	}

	public float getLogoScale() {
		return logoScale;
	}

	public int getLogoTint() {
		return logoTint;
	}

	public int getLogoType() {
		return logoType;
	}

	public String getNome() {
		return nome;
	}

	public String getNomeCartao() {
		return nomeCartao;
	}

	public String getNomeEmpresa() {
		return nomeEmpresa;
	}

	public int getPorcentagemCompleta() {
		return porcentagemCompleta;
	}

	public String getQrCodeText1() {
		return qrCodeText1;
	}

	public String getQrCodeText2() {
		return qrCodeText2;
	}

	public String getQrCodeText3() {
		return qrCodeText3;
	}

	public int getQrCodeType() {
		return qrCodeType;
	}

	public String getSite() {
		return site;
	}

	public String getSlogan() {
		return slogan;
	}

	public String getSobrenome() {
		return sobrenome;
	}

	public String getTelefone1() {
		return telefone1;
	}

	public String getTelefone2() {
		return telefone2;
	}

	public String getTipoTelefone1() {
		return tipoTelefone1;
	}

	public String getTipoTelefone2() {
		return tipoTelefone2;
	}

	/**
	 * Saving always refreshes the timestamp, so the persisted row and getUltimaAtualizacao agree
	 * after this call.
	 */
	public void salvar() {
		// Must come before save(), otherwise the stored row would keep the previous timestamp.
		setUltimaAtualizacao();
		save();
		// Writes the completion percentage to standard output as a trace of each save.
		System.out.println("salvando e atualizando " + getPorcentagemCompleta());
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEnderecoLinha1(String enderecoLinha1) {
		this.enderecoLinha1 = enderecoLinha1;
	}

	public void setEnderecoLinha2(String enderecoLinha2) {
		this.enderecoLinha2 = enderecoLinha2;
	}

	public void setIdModelo(int idModelo) {
		this.idModelo = idModelo;
	}

	public void setLogoBase64(String logoBase64) {
		this.logoBase64 = logoBase64;
	}

	public void setLogoLibraryID(int logoLibraryID) {
		this.logoLibraryID = logoLibraryID;
	}

	public void setLogoLocalSVG(String logoLocalSVG) {
		this.logoLocalSVG = logoLocalSVG;
	}

	public void setLogoScale(float logoScale) {
		this.logoScale = logoScale;
	}

	public void setLogoTint(int logoTint) {
		this.logoTint = logoTint;
	}

	public void setLogoType(int logoType) {
		this.logoType = logoType;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setNomeCartao(String nomeCartao) {
		this.nomeCartao = nomeCartao;
	}

	public void setNomeEmpresa(String nomeEmpresa) {
		this.nomeEmpresa = nomeEmpresa;
	}

	public void setPorcentagemCompleta(int porcentagemCompleta) {
		this.porcentagemCompleta = porcentagemCompleta;
	}

	public void setQrCodeText1(String qrCodeText1) {
		this.qrCodeText1 = qrCodeText1;
	}

	public void setQrCodeText2(String qrCodeText2) {
		this.qrCodeText2 = qrCodeText2;
	}

	public void setQrCodeText3(String qrCodeText3) {
		this.qrCodeText3 = qrCodeText3;
	}

	public void setQrCodeType(int qrCodeType) {
		this.qrCodeType = qrCodeType;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public void setSobrenome(String sobrenome) {
		this.sobrenome = sobrenome;
	}

	public void setTelefone1(String telefone1) {
		this.telefone1 = telefone1;
	}

	public void setTelefone2(String telefone2) {
		this.telefone2 = telefone2;
	}

	public void setTipoTelefone1(String tipoTelefone1) {
		this.tipoTelefone1 = tipoTelefone1;
	}

	public void setTipoTelefone2(String tipoTelefone2) {
		this.tipoTelefone2 = tipoTelefone2;
	}

}
