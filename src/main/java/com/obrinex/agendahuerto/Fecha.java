/*
 * Wraps a java.util.Calendar and renders its fields with Spanish month and weekday names. It also
 * moves the date by days or months in place. All navigation methods change the wrapped Calendar
 * itself, so any holder of that same Calendar sees the change.
 */
package com.obrinex.agendahuerto;

import java.util.Calendar;

public class Fecha {


	/**
	 * The field keeps the reference that is passed in, not a copy, so diaSiguiente and the other
	 * mutators also change the caller's Calendar object.
	 */
	Calendar calendario;
	
	public Fecha(Calendar calendario) {
		super();
		this.calendario = calendario;
	}

	public Calendar getCalendario() {
		return calendario;
	}

	public void setCalendario(Calendar calendario) {
		this.calendario = calendario;
	}

	/**
	 * Starts at the current date and time in the default time zone and locale.
	 */
	public Fecha(){
		this.calendario = Calendar.getInstance();
	}
	

	
	/**
	 * Gives day-of-month followed by the Spanish month name with no year; 5 March gives "5 de
	 * Marzo". toStringconmes builds exactly the same string.
	 */
	public String toString(){
		String fecha="";
		int diaMes=calendario.get(Calendar.DAY_OF_MONTH);
		String nombreMes=dameMes(calendario.get(Calendar.MONTH));
		fecha=diaMes+" de "+nombreMes;
		return fecha;
		
	}
	
	public String toStringconmes(){
		String fecha="";
		int diaMes=calendario.get(Calendar.DAY_OF_MONTH);
		String nombreMes=dameMes(calendario.get(Calendar.MONTH));
		fecha=diaMes+" de "+nombreMes;
		return fecha;
	}
	
	/**
	 * Returns the 1-based day of the year, 1 to 365 or 366, widened to long.
	 */
	public long getDiaactualaño(){
		return calendario.get(Calendar.DAY_OF_YEAR);
	}
	public String getDiaSemana(){
		
		return dameDiaSemana(calendario.get(Calendar.DAY_OF_WEEK));
		
	}
	
	/**
	 * The month is 0-based, as in Calendar (January is 0); getMesInt returns the same value.
	 */
	public int getMes(){
		return calendario.get(Calendar.MONTH);
		
	}
	
	/**
	 * Expects Calendar's 0-based month, 0 to 11. The long is cast to int before the switch.
	 */
	public String dameMes(long mes){
		String nombre="";

		switch ((int) mes){
		case Calendar.JANUARY:nombre="Enero";break;
		case Calendar.FEBRUARY:nombre="Febrero";break;
		case Calendar.MARCH:nombre="Marzo";break;	
		case Calendar.APRIL:nombre="Abril";break;
		case Calendar.MAY:nombre="Mayo";break;
		case Calendar.JUNE:nombre="Junio";break;		
		case Calendar.JULY:nombre="Julio";break;	
		case Calendar.AUGUST:nombre="Agosto";break;
		case Calendar.SEPTEMBER:nombre="Septiembre";break;	
		case Calendar.OCTOBER:nombre="Octubre";break;	
		case Calendar.NOVEMBER:nombre="Noviembre";break;
		case Calendar.DECEMBER:nombre = "Diciembre";break;
		// Any value outside 0 to 11 also gives "Diciembre"; 12 (Calendar.UNDECIMBER) and -1 both
		// do.
		default:nombre="Diciembre";
		}
		return nombre;
	}
	
/**
 * Takes a day of week, 1 (SUNDAY) to 7 (SATURDAY). Values outside that range return "Lunes".
 */
public String dameDiaSemana(long diaSemana){
		
	String nombre="";

		switch ((int) diaSemana){
		case Calendar.SUNDAY:nombre="Domingo";break;
		case Calendar.MONDAY:nombre="Lunes";break;
		case Calendar.TUESDAY:nombre="Martes";break;	
		case Calendar.WEDNESDAY:nombre="Miércoles";break;
		case Calendar.THURSDAY:nombre="Jueves";break;
		case Calendar.FRIDAY:nombre="Viernes";break;		
		case Calendar.SATURDAY:nombre="Sábado";break;	

		default:nombre="Lunes";
		}
		return nombre;
	}

public void  diaSiguiente(){
	 // Calendar.add carries into larger fields, so 31 December plus one day gives 1 January of the
	 // next year.
	 calendario.add(Calendar.DAY_OF_YEAR, 1);     	
	 }
	 
	 public void  diaAnterior(){
		 calendario.add(Calendar.DAY_OF_YEAR, -1);
	 }
	 public void  mesSiguiente(){
		 // add clamps the day to the target month's length; 31 January plus one month gives 28
		 // February, or 29 in a leap year.
		 calendario.add(Calendar.MONTH, +1);
	 }
	 public void  mesAnterior(){
		 calendario.add(Calendar.MONTH, -1);
	 }

	 public void ponermes(int mes){
		 // Unlike add, set does not clamp. On a lenient Calendar, 31 January set to month 1
		 // (February) resolves to 3 March in a non-leap year once the fields are recomputed.
		 calendario.set(Calendar.MONTH, mes);	 
	 }
	 
	 public int getAnoInt(){
		 return calendario.get(Calendar.YEAR);
	 }
	 
	 public int getMesInt(){
		 return calendario.get(Calendar.MONTH);
	 }
	
	 public int getDiaInt(){
		 return calendario.get(Calendar.DAY_OF_MONTH);
	 }
	
}
