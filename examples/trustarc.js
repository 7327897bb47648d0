window.truste = { consent: "stand-in script served on loopback" };
