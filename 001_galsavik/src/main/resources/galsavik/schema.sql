CREATE TABLE IF NOT EXISTS vehicle (tag TEXT, vehicle_no TEXT, vehicle_type TEXT, owner TEXT, tare REAL);
CREATE TABLE IF NOT EXISTS mines (name TEXT, lease_no TEXT, location TEXT);
CREATE TABLE IF NOT EXISTS mineral (name TEXT, rate REAL, gst REAL);
CREATE TABLE IF NOT EXISTS transport (name TEXT, phone TEXT);
CREATE TABLE IF NOT EXISTS firm (name TEXT, gstin TEXT, is_default INTEGER);
CREATE TABLE IF NOT EXISTS ravanna (challan_no INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, vehicle_no TEXT,
  vehicle_type TEXT, owner TEXT, mineral TEXT, customer TEXT, transport TEXT, gross INTEGER, tare INTEGER,
  net INTEGER, status TEXT, dmg TEXT);
